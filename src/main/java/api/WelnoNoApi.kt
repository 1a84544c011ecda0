/*
 * Retrofit calls for the per-request-type category flow and its fields. The request type goes in
 * the path and the entity id in the query. Field lists come back as plain ArrayLists instead of a
 * wrapper object.
 */
package api

import com.dranero.android.crs.model.welnono.v2.CategoryFlowDTOV2
import com.dranero.android.crs.model.welnono.v2.FieldModelItemDTOV2
import com.dranero.android.crs.model.welnono.v2.SubCategoryListDTOV2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WelnoNoApi {

    /**
     * Combines the path request type with the entity, category and subcategory query values to
     * load one subcategory's fields.
     */
    @GET("for-content-type/{requestType}/fields")
    suspend fun getFieldsForContentType(
        @Path("requestType") requestType: String,
        @Query("entityId") entityId: String,
        @Query("categoryId") categoryId: Long,
        @Query("subcategoryId") subcategoryId: Long,
    ): Response<ArrayList<FieldModelItemDTOV2>>

    @GET("subCategories")
    suspend fun getSubCategories(
        @Query("orderId") orderId: String,
        @Query("category_id") categoryId: Long,
    ): Response<SubCategoryListDTOV2>

    @GET("for-content-type/{requestType}")
    suspend fun getCategoryFlow(
        @Path("requestType") requestType: String,
        @Query("entityId") entityId: String,
    ): Response<CategoryFlowDTOV2>

    /**
     * The Kotlin parameter value is sent under the query name optionValue.
     */
    @GET("categories/{categoryId}/fields/{fieldId}/children")
    suspend fun getFieldChildren(
        @Path("categoryId") categoryId: Long,
        @Path("fieldId") fieldId: Long,
        @Query("optionValue") value: String,
    ): Response<ArrayList<FieldModelItemDTOV2>>
}
