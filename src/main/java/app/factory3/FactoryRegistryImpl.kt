/*
 * Implements every FactoryRegistry method with the Factory's no-argument constructor. Nothing is
 * cached, so each call returns a fresh, independent Factory, and two calls never share state.
 */
package app.factory3

class FactoryRegistryImpl : FactoryRegistry {
    /**
     * Callers that compare factories by identity or keep state in them get a distinct object on
     * every call.
     */
    override fun createFactoryC(): ComponentC.Factory = ComponentC.Factory()
    override fun createFactoryR(): ComponentR.Factory = ComponentR.Factory()
    override fun createFactoryQ(): ComponentQ.Factory = ComponentQ.Factory()
    override fun createFactoryY(): ComponentY.Factory = ComponentY.Factory()
    override fun createFactoryK(): ComponentK.Factory = ComponentK.Factory()
    override fun createFactoryZ(): ComponentZ.Factory = ComponentZ.Factory()
    override fun createFactoryX(): ComponentX.Factory = ComponentX.Factory()
    override fun createFactoryG(): ComponentG.Factory = ComponentG.Factory()
    override fun createFactoryJ(): ComponentJ.Factory = ComponentJ.Factory()
    override fun createFactoryH(): ComponentH.Factory = ComponentH.Factory()
    override fun createFactoryW(): ComponentW.Factory = ComponentW.Factory()
    override fun createFactoryB(): ComponentB.Factory = ComponentB.Factory()
    override fun createFactoryA0(): ComponentA0.Factory = ComponentA0.Factory()
    /**
     * The callback-named method maps to ComponentA, so a new component must be wired to its
     * matching name here and in the interface.
     */
    override fun createCallbackFactory(): ComponentA.Factory = ComponentA.Factory()
    override fun createFactoryD(): ComponentD.Factory = ComponentD.Factory()
    override fun createFactoryE(): ComponentE.Factory = ComponentE.Factory()
    override fun createFactoryS(): ComponentS.Factory = ComponentS.Factory()
}
