/*
 * Lists visit fields, each overriding the abstract key with a string identical to its constant's
 * name.
 */
package visit2

enum class VisitField {
    ACCOUNT_MODEL {
        override val key: String
            get() = "ACCOUNT_MODEL"
    },
    VISIT_ID {
        override val key: String
            get() = "VISIT_ID"
    },
    CALL_LOCATION {
        override val key: String
            get() = "CALL_LOCATION"
    },
    OLD_LOCATION {
        override val key: String
            get() = "OLD_LOCATION"
    },
    REVAMP_LOCATION {
        override val key: String
            get() = "REVAMP_LOCATION"
    }
    ;

    /**
     * Every constant must override this, so a new constant without a body fails to compile.
     */
    abstract val key: String
}
