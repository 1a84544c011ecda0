/*
 * Declares one creator method for each component Factory type, seventeen in all.
 * FactoryRegistryImpl implements each by constructing a new Factory.
 */
package app.factory3

interface FactoryRegistry {
    fun createFactoryC(): ComponentC.Factory
    fun createFactoryR(): ComponentR.Factory
    fun createFactoryQ(): ComponentQ.Factory
    fun createFactoryY(): ComponentY.Factory
    fun createFactoryK(): ComponentK.Factory
    fun createFactoryZ(): ComponentZ.Factory
    fun createFactoryX(): ComponentX.Factory
    fun createFactoryG(): ComponentG.Factory
    fun createFactoryJ(): ComponentJ.Factory
    fun createFactoryH(): ComponentH.Factory
    fun createFactoryW(): ComponentW.Factory
    fun createFactoryB(): ComponentB.Factory
    fun createFactoryA0(): ComponentA0.Factory
    /**
     * This name breaks the letter pattern of the others. It returns the Factory of ComponentA.
     */
    fun createCallbackFactory(): ComponentA.Factory
    fun createFactoryD(): ComponentD.Factory
    fun createFactoryE(): ComponentE.Factory
    fun createFactoryS(): ComponentS.Factory
}
