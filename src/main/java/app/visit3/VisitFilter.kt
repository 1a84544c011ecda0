/*
 * Visit list filters, each carrying a label exposed as analyticsName.
 */
package app.visit3

enum class VisitFilter(val analyticsName : String) {
    ALL_VISITS("View all POCs"), RED_FLAGS_VISITS_ONLY("View Flagged POCs");
}
