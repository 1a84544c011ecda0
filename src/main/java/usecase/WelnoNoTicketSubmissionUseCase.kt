package usecase

import support.ticket.SupportRepositories

/** The ticket submission use case: the review screen and its view model take it under this name. */
typealias WelnoNoTicketSubmissionUseCase = SupportRepositories
