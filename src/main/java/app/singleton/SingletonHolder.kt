package app.singleton

// Clase base abstracta; Instance expone una única instancia compartida
abstract class SingletonHolder {
    class Instance : SingletonHolder() {
        companion object {
            @JvmField
            val instance = Instance()
        }
    }
}
