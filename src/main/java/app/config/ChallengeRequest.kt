package app.config

/**
 * A challenge that the support request screen keeps pending while the request form is open.
 */
class ChallengeRequest
