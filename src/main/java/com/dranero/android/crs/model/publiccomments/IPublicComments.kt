package com.dranero.android.crs.model.publiccomments

/** A page of a ticket's public comments, in either API version. */
interface IPublicComments
