package com.dranero.android.crs.navigation.actions

/**
 * The navigation that the customer support screens ask the host app for, looked up in the
 * registry by the ticket details and history screens.
 */
interface CustomerSupportActions
