/*
 * Each outer component class has no members and only serves as a namespace for its nested Factory.
 * Each Factory holds a single Properties, created when that Factory is constructed, so no two
 * Factory instances share properties, even for the same component.
 */
package app.factory3

import com.segment.analytics.Properties

// The components whose factories FactoryRegistry hands out. Each Factory builds one event: a
// tracker fills its properties, a new Properties for every factory.

class ComponentC {
    /**
     * A new event needs a new Factory. A reused Factory keeps every entry already put into its
     * properties.
     */
    class Factory {
        /**
         * The reference is read-only, but the map it points to stays mutable.
         */
        val properties = Properties()
    }
}

class ComponentR {
    class Factory {
        val properties = Properties()
    }
}

class ComponentQ {
    class Factory {
        val properties = Properties()
    }
}

class ComponentY {
    class Factory {
        val properties = Properties()
    }
}

class ComponentK {
    class Factory {
        val properties = Properties()
    }
}

class ComponentZ {
    class Factory {
        val properties = Properties()
    }
}

class ComponentX {
    class Factory {
        val properties = Properties()
    }
}

class ComponentG {
    class Factory {
        val properties = Properties()
    }
}

class ComponentJ {
    class Factory {
        val properties = Properties()
    }
}

class ComponentH {
    class Factory {
        val properties = Properties()
    }
}

class ComponentW {
    class Factory {
        val properties = Properties()
    }
}

class ComponentB {
    class Factory {
        val properties = Properties()
    }
}

class ComponentA0 {
    class Factory {
        val properties = Properties()
    }
}

class ComponentA {
    class Factory {
        val properties = Properties()
    }
}

class ComponentD {
    class Factory {
        val properties = Properties()
    }
}

class ComponentE {
    class Factory {
        val properties = Properties()
    }
}

/**
 * This is the same shape as every component above; only the class name tells them apart.
 */
class ComponentS {
    class Factory {
        val properties = Properties()
    }
}
