/*
 * Maps string keys to factories, and each registry instance has its own random session id.
 * register builds the key from the factory source's name, group and key through QuestionMapper. It
 * then calls registerFactory without force, so a repeated key is reported and then written over.
 */
package registry

import factories.Factory
import factories.ObservableSubscriber
import mappers.QuestionMapper
import app.util.FactoryErrors
import identifier.ValueProvider
import java.util.UUID

class FactoryRegistry(val eagerStart: Boolean = false) {

    /**
     * The id is random for each instance, so equals and hashCode depend on it alone. eagerStart
     * and the collections play no part.
     */
    val sessionId: String = UUID.randomUUID().toString()
    val factoryKeys: HashSet<ObservableSubscriber<*>> = HashSet()
    val factories: HashMap<String, Factory<*>> = HashMap()
    val observers: HashSet<ValueProvider> = HashSet()
    val history: ArrayList<Any> = ArrayList()

    fun register(factory: Factory<*>) {
        val source = factory.source
        val name = source.name
        val group = source.group
        val key = source.key
        registerFactory(QuestionMapper.mapKey(name, group, key), factory, false)
    }

    // An existing mapping is only replaced when force is set; otherwise the duplicate is reported.
    fun registerFactory(mapping: String, factory: Factory<*>, force: Boolean) {
        if (!force && factories.containsKey(mapping)) {
            // If reportDuplicate returns, the write below still runs, and the later factory
            // replaces the earlier one under that mapping.
            FactoryErrors.reportDuplicate(factory, mapping)
        }
        factories[mapping] = factory
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || FactoryRegistry::class != other::class) return false

        other as FactoryRegistry

        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int {
        return sessionId.hashCode()
    }
}
