package app.remote

interface ServiceRemoteDatasource {
    /**
     * All service statuses for the account come back in one unpaged list.
     */
    suspend fun getServiceStatus(vendorId: String, accountId: String): Result<List<ServicesStatusModel>>
}
