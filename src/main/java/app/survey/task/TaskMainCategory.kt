/*
 * Defines the task categories, each with a stored code and a display label, and resolves a string
 * to one of them. The lookup never fails: anything that matches no entry maps to UNKNOWN.
 */
package app.survey.task

import app.search.stringMatches

enum class TaskMainCategory(val category: String, val formattedName: String) {
    UNKNOWN("UNKNOWN", "Unknown"),
    CUSTOMER_SATISFACTION("CUSTOMER_SATISFACTION", "Customer Satisfaction"),
    DIGITAL_EDUCATION("DIGITAL_EDUCATION", "Digital Education"),
    EXECUTION("EXECUTION", "Execution"),
    VALUE_CREATION("VALUE_CREATION", "Value Creation"),
    PORTFOLIO_EXPANSION("PORTFOLIO_EXPANSION", "Portfolio expansion"),
    VOLUME("VOLUME", "Volume"),
    MARKETPLACE("MARKETPLACE", "Marketplace"),
    MI_NEGOCIO("MI_NEGOCIO", "Mi Negocio"),
    FINTECH("FINTECH", "FinTech"),
    CHALLENGE_REWARDS("CHALLENGE_REWARDS", "Challenge and Rewards"),
    ORDER_BEES("ORDER_BEES", "Order on BEES"),
    DTAAS("DTAAS", "DTaaS"),
    VOLUME_REVENUE("VOLUME_REVENUE", "Volume and Revenue"),
    MARKETPLACE_PORTFOLIO_EXPANSION("MARKETPLACE_PORTFOLIO_EXPANSION", "Marketplace and Portfolio Expansion"),
    MARKETPLACE_REVENUE("MARKETPLACE_REVENUE", "Marketplace and Revenue"),
    EXECUTION_ABI("EXECUTION_ABI", "Execution ABI"),
    EXECUTION_MARKETPLACE("EXECUTION_MARKETPLACE", "Execution Marketplace"),
    SURVEY_DATA_COLLECTION("SURVEY_DATA_COLLECTION", "Survey Data Collection"),
    OTHER_TASKS("OTHER_TASKS", "Other Tasks");

    companion object {
        /**
         * A value is tested against both the code and the display label of each entry in
         * declaration order, so the earliest match wins; with no match, UNKNOWN is returned
         * instead of an exception, unlike ErrorType.get.
         */
        fun get(value: String): TaskMainCategory
            = values().firstOrNull { it.category.stringMatches(value) || it.formattedName.stringMatches(value) } ?: UNKNOWN
    }
}
