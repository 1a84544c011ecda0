package usecase

import support.ticket.SupportRepositories

/**
 * The ticket submission use case that the review screen is handed: the support repositories that
 * submit the new ticket, as app.ticket2.DynamicReviewScreenViewModel takes them.
 */
typealias WelnoNoTicketSubmissionUseCase = SupportRepositories
