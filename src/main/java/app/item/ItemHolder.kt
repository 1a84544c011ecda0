/*
 * Wraps a CustomerSupportSectionRepository in a read-only property and adds no behavior.
 */
package app.item

import app.welnono.repository.CustomerSupportSectionRepository

class ItemHolder(val item : CustomerSupportSectionRepository) {

}
