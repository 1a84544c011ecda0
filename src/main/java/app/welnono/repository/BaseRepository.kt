package app.welnono.repository

/**
 * The base of the support screens' repositories (the section's requests, the ticket form's
 * categories, sub-categories and fields, the forms' orders); it adds no members of its own.
 */
abstract class BaseRepository
