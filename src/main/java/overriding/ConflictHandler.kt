/*
 * Base for reporting unrelated and conflicting callable members, where subclasses supply both
 * reports. Member collection defaults to asking the member to add its overridden members into the
 * given collection. A shared array of seven migration instances is also exposed through the
 * companion object.
 */
package overriding

import app.chat.model.CallableMemberDescriptor
import migrations.LastContactedAtMigration
import migrations.LastContactedAtToLastBugAndChatTimeMigration
import migrations.Migration
import migrations.ProfileMigration
import migrations.SdkBackwardMigration
import migrations.SdkForwardMigration
import migrations.TicketMigration
import migrations.VisitMigration

/**
 * Base handler for unrelated and conflicting callable members
 */
abstract class ConflictHandler {

    companion object {
        /**
         * JvmField exposes handlers to Java callers as a plain static field without a getter.
         */
        @JvmField
        val handlers = arrayOf<Migration>(
            LastContactedAtMigration(),
            VisitMigration(),
            LastContactedAtToLastBugAndChatTimeMigration(),
            SdkBackwardMigration(),
            SdkForwardMigration(),
            TicketMigration(),
            ProfileMigration()
        )
    }

    abstract fun reportUnrelated(member: CallableMemberDescriptor)

    abstract fun reportConflict(first: CallableMemberDescriptor, second: CallableMemberDescriptor)

    open fun collectMembers(member: CallableMemberDescriptor, collection: Collection<*>) {
        member.addOverriddenMembers(collection)
    }
}
