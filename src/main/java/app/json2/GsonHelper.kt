/*
 * Converts app entities and lists of entities between objects and JSON strings, mostly in matching
 * pairs of a parser and a serializer per type, each marked @JvmStatic so Java callers can reach it
 * on the object. Parsers build a fresh Gson for every call and pass a TypeToken so that generic
 * element types such as List<ItemEntity> reach Gson despite erasure, while serializers delegate to
 * the imported toJson extension. Every parser logs the failing input under one of two prefixes,
 * picked by exception type, and then rethrows it, so failures still reach the caller. Null
 * handling differs function by function.
 */
package app.json2

import app.ui.toJson
import app.entity.ItemEntity
import app.entity.OrderCancellationEntity
import kpi.CategoryMidaLinEntity
import app.kpi.IndicatorEntity
import app.kpi.SyviRelEntity
import kpi.entity.FlexibleKpiItemEntity
import kpi.entity.FlexibleKpiPercentageEntity
import app.kpi.entity.SubTypeEntity
import app.revenue.CategoryRevenue
import app.rewards.CompletedChallengeEntity
import app.rewards.OpenChallengeEntity
import app.rewards.RecentRedemptionEntity
import app.rewards.RedemptionSuggestionEntity
import app.account.entity.ContactEntity
import app.account.entity.DeliveryWindowEntity
import app.task.mapper.ItemTaskHistoryEntity
import app.task.entity.RelatedSurveyQuestionEntity
import app.task.entity.SurveyQuestionEntity
import app.task.entity.TaskOptionEntity
import app.dorderia.entity.DordeRiaKpisEntity
import coins2.DailyCoinsEntity
import coins2.MonthlyCoinsEntity
import dashboard.CategoryPocKpisModel
import bdr.BdrTasksEntity
import com.priratra.ontap.common.log.Logger
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Converts entities and lists of entities to JSON strings and back.
 */
@Instrumented
@SuppressWarnings("TooManyFunctions")
object GsonHelper {

    /**
     * Parses one cancellation entity and never returns null: a JSON input that Gson maps to null,
     * such as the literal null, falls back to a new entity built with a null argument.
     */
    @JvmStatic
    fun stringToCancellationEntity(json: String): OrderCancellationEntity {
        // Declared nullable because Gson's fromJson can return null even when the input parses
        // without error.
        val cancellation: OrderCancellationEntity? = try {
            // The anonymous TypeToken subclass records the full target type at runtime; the same
            // pattern recurs in every parser below.
            Gson().fromJson<OrderCancellationEntity>(json, object : TypeToken<OrderCancellationEntity>() {}.type)
        } catch (e: JsonSyntaxException) {
            // JsonSyntaxException is a subclass of JsonParseException, so it has to be caught
            // first; in the reverse order the broader handler would take syntax errors too and log
            // them under parserTAG instead of TAG.
            Logger.e("$TAG$json", e.message)
            // Logging does not swallow the error: the same exception object is rethrown, so
            // callers still see the original failure.
            throw e
        } catch (e: JsonParseException) {
            Logger.e("$parserTAG$json", e.message)
            throw e
        }
        // Example: the input "null" yields cancellation == null, so the caller receives
        // OrderCancellationEntity(null) instead of null.
        return cancellation ?: OrderCancellationEntity(null)
    }

    /**
     * A null entity becomes an empty string; a non-null one goes through the toJson extension.
     */
    @JvmStatic
    fun cancellationEntityToString(cancellation: OrderCancellationEntity?): String =
        cancellation?.toJson() ?: ""

    // Delivery Windows

    @JvmStatic
    fun deliveryWindowsToList(json: String?): List<DeliveryWindowEntity>? = json?.let {
        // Returns null for a null input because let is skipped and there is no elvis fallback,
        // unlike stringToListSubTasks, which returns an empty list in that case.
        try {
            Gson().fromJson<List<DeliveryWindowEntity>>(json, object: TypeToken<List<DeliveryWindowEntity>>(){}.type)
        } catch (e: JsonSyntaxException) {
            Logger.e("$TAG$json", e.message)
            throw e
        } catch (e: JsonParseException) {
            Logger.e("$parserTAG$json", e.message)
            throw e
        }
    }

    /**
     * Calls toJson on the nullable list directly, so the string produced for null is whatever that
     * extension gives, with no empty-string fallback here.
     */
    @JvmStatic
    fun deliveryWindowsToString(list: List<DeliveryWindowEntity>?): String =
        list.toJson()

    // Bdr Tasks

    @JvmStatic
    fun stringToBdrTasksEntityList(json: String): List<BdrTasksEntity> = try {
        // json is a non-null parameter, so a Java caller passing null fails Kotlin's parameter
        // null check before Gson runs.
        Gson().fromJson<List<BdrTasksEntity>>(json, object : TypeToken<List<BdrTasksEntity>>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    /**
     * Null maps to an empty string; a non-null list is serialized by toJson.
     */
    @JvmStatic
    fun bdrTasksEntityListToString(list: List<BdrTasksEntity>?): String =
        list?.toJson() ?: ""

    // Items Tasks

    @JvmStatic
    fun stringToItemTasksEntityList(json: String): List<ItemTaskHistoryEntity> = try {
        // Parses a JSON array into ItemTaskHistoryEntity objects, with the same logging and
        // rethrow as the other parsers.
        Gson().fromJson<List<ItemTaskHistoryEntity>>(json, object : TypeToken<List<ItemTaskHistoryEntity>>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    /**
     * Serializing counterpart of stringToItemTasksEntityList; null becomes an empty string.
     */
    @JvmStatic
    fun itemTasksEntityListToString(list: List<ItemTaskHistoryEntity>?): String =
        list?.toJson() ?: ""

    /**
     * Reads a JSON array of ItemEntity; the input must be non-null.
     */
    @JvmStatic
    fun stringToItemEntityList(json: String): List<ItemEntity> = try {
        Gson().fromJson<List<ItemEntity>>(json, object : TypeToken<List<ItemEntity>>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    /**
     * Null becomes an empty string, matching the other list serializers that use an elvis.
     */
    @JvmStatic
    fun itemEntityListToString(list: List<ItemEntity>?): String =
        list?.toJson() ?: ""

    // DailyCoins

    @JvmStatic
    fun stringToDailyCoinsEntity(json: String): List<DailyCoinsEntity> = try {
        // Despite returning a list, this parses the same way as the other list parsers: a JSON
        // array of DailyCoinsEntity.
        Gson().fromJson<List<DailyCoinsEntity>>(json, object : TypeToken<List<DailyCoinsEntity>>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    /**
     * Writes the daily coins list; null maps to an empty string.
     */
    @JvmStatic
    fun dailyCoinsEntityToString(list: List<DailyCoinsEntity>?): String =
        list?.toJson() ?: ""

    // MonthlyCoins

    @JvmStatic
    fun stringToMonthlyCoinsEntity(json: String): MonthlyCoinsEntity = try {
        // Parses a single MonthlyCoinsEntity object, not a list, so the input is expected to be a
        // JSON object.
        Gson().fromJson<MonthlyCoinsEntity>(json, object : TypeToken<MonthlyCoinsEntity>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    /**
     * Null maps to an empty string.
     */
    @JvmStatic
    fun monthlyCoinsEntityToString(monthlyCoinsEntity: MonthlyCoinsEntity?): String =
        monthlyCoinsEntity?.toJson() ?: ""

    // Open Challenges

    @JvmStatic
    fun openChallengesListToString(openChallenges: List<OpenChallengeEntity>): String =
        openChallenges.toJson()

    // Completed Challenges

    @JvmStatic
    fun completedChallengesListToString(completedChallenges: List<CompletedChallengeEntity>): String =
        completedChallenges.toJson()

    // Redemptions Suggestions

    @JvmStatic
    fun redemptionsSuggestionsListToString(redemptionsSuggestions: List<RedemptionSuggestionEntity>): String =
        redemptionsSuggestions.toJson()

    // Recent Redemptions

    @JvmStatic
    fun recentRedemptionsListToString(recentRedemptions: List<RecentRedemptionEntity>): String =
        recentRedemptions.toJson()

    /**
     * Reverse of openChallengesListToString, which only accepts a non-null list.
     */
    @JvmStatic
    fun stringOpenChallengesToList(json: String): List<OpenChallengeEntity> = try {
        // Gson builds the list elements from the JSON fields of OpenChallengeEntity.
        Gson().fromJson<List<OpenChallengeEntity>>(json, object : TypeToken<List<OpenChallengeEntity>>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    @JvmStatic
    fun stringCompletedChallengesToList(json: String): List<CompletedChallengeEntity> = try {
        // Counterpart of completedChallengesListToString, parsing a JSON array of completed
        // challenges.
        Gson().fromJson<List<CompletedChallengeEntity>>(json, object : TypeToken<List<CompletedChallengeEntity>>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    @JvmStatic
    fun stringRecentRedemptionsToList(json: String): List<RecentRedemptionEntity> = try {
        // Reads the recent redemptions array written by recentRedemptionsListToString.
        Gson().fromJson<List<RecentRedemptionEntity>>(json, object : TypeToken<List<RecentRedemptionEntity>>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    @JvmStatic
    fun stringRedemptionsSuggestionsToList(json: String): List<RedemptionSuggestionEntity> = try {
        // Reads the suggestions array written by redemptionsSuggestionsListToString.
        Gson().fromJson<List<RedemptionSuggestionEntity>>(json, object : TypeToken<List<RedemptionSuggestionEntity>>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }
    /**
     * Takes a non-null list, so there is no null branch before toJson.
     */
    @JvmStatic
    fun pocKpisToString(pocKpis: List<CategoryMidaLinEntity>): String =
        pocKpis.toJson()

    @JvmStatic
    fun stringToPocKpisList(json: String): List<CategoryMidaLinEntity> = try {
        // Parses a JSON array into CategoryMidaLinEntity objects for stringToPocKpisList.
        Gson().fromJson<List<CategoryMidaLinEntity>>(json, object : TypeToken<List<CategoryMidaLinEntity>>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    /**
     * Passes the nullable list straight to toJson with no empty-string fallback.
     */
    @JvmStatic
    fun revenueChartCategoriesListToString(list: List<CategoryRevenue>?): String =
        list.toJson()

    @JvmStatic
    fun stringToRevenueChartCategories(json: String): List<CategoryRevenue> = try {
        // No explicit type argument is given; it is inferred from the declared return type
        // List<CategoryRevenue>.
        Gson().fromJson(json, object : TypeToken<List<CategoryRevenue>>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    // RELATED SUB TASK
    @JvmStatic
    fun jsonToRelatedSubTask(json: String): RelatedSurveyQuestionEntity = try {
        // Parses a single RelatedSurveyQuestionEntity object; the type argument is inferred from
        // the return type.
        Gson().fromJson(json, object : TypeToken<RelatedSurveyQuestionEntity>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    /**
     * Serializes the survey question list read back by stringToListSubTasks; null becomes an empty
     * string.
     */
    @JvmStatic
    fun subTasksEntitiesToString(list: List<SurveyQuestionEntity>?): String =
        list?.toJson() ?: ""

    /**
     * A null related question becomes an empty string.
     */
    @JvmStatic
    fun relatedSubTaskToString(relatedSubTask: RelatedSurveyQuestionEntity?): String =
        relatedSubTask?.toJson() ?: ""

    /**
     * The elvis applies to the whole let expression, so both a null argument and a null result
     * from Gson end as an empty list.
     */
    @JvmStatic
    fun stringToListSubTasks(json: String?): List<SurveyQuestionEntity> = json?.let {
        try {
            // Parses a JSON array of SurveyQuestionEntity; errors are logged and rethrown.
            Gson().fromJson<List<SurveyQuestionEntity>>(json, object: TypeToken<List<SurveyQuestionEntity>>(){}.type)
        } catch (e: JsonSyntaxException) {
            Logger.e("$TAG$json", e.message)
            throw e
        } catch (e: JsonParseException) {
            Logger.e("$parserTAG$json", e.message)
            throw e
        }
    } ?: emptyList()

    /**
     * Null input, or a null result from Gson, yields an empty list through the trailing elvis.
     */
    @JvmStatic
    fun stringToListSyviRelEntity(json: String?): List<SyviRelEntity> = json?.let {
        try {
            // The token names ArrayList, so Gson is asked for that concrete class; it is returned
            // through the List interface.
            Gson().fromJson<ArrayList<SyviRelEntity>>(json, object: TypeToken<ArrayList<SyviRelEntity>>(){}.type)
        } catch (e: JsonSyntaxException) {
            Logger.e("$TAG$json", e.message)
            throw e
        } catch (e: JsonParseException) {
            Logger.e("$parserTAG$json", e.message)
            throw e
        }
    } ?: emptyList()

    /**
     * A null list is written as null here, not "". stringToListSyviRelEntity reads a null column
     * back as an empty list.
     */
    @JvmStatic
    fun userKpisEntitiesToString(list: List<SyviRelEntity>?): String? =
        list?.toJson()

    /**
     * Same null rules as stringToListSubTasks: a null argument or a null parse result gives an
     * empty list.
     */
    @JvmStatic
    fun stringToListTaskOption(json: String?): List<TaskOptionEntity> = json?.let {
        try {
            // Parses a JSON array of TaskOptionEntity.
            Gson().fromJson<List<TaskOptionEntity>>(json, object: TypeToken<List<TaskOptionEntity>>(){}.type)
        } catch (e: JsonSyntaxException) {
            Logger.e("$TAG$json", e.message)
            throw e
        } catch (e: JsonParseException) {
            Logger.e("$parserTAG$json", e.message)
            throw e
        }
    } ?: emptyList()

    /**
     * Null maps to an empty string.
     */
    @JvmStatic
    fun taskOptionEntitiesToString(list: List<TaskOptionEntity>?): String =
        list?.toJson() ?: ""

    /**
     * The nullable list goes directly to toJson with no empty-string fallback.
     */
    @JvmStatic
    fun contactsToString(list: List<ContactEntity>?): String =
        list.toJson()

    /**
     * Returns null for a null input, since there is no elvis after let.
     */
    @JvmStatic
    fun stringContactsToList(json: String?): List<ContactEntity>? = json?.let {
        try {
            // Parses a JSON array of ContactEntity.
            Gson().fromJson<List<ContactEntity>>(json, object: TypeToken<List<ContactEntity>>(){}.type)
        } catch (e: JsonSyntaxException) {
            Logger.e("$TAG$json", e.message)
            throw e
        } catch (e: JsonParseException) {
            Logger.e("$parserTAG$json", e.message)
            throw e
        }
    }

    /**
     * Null maps to an empty string.
     */
    @JvmStatic
    fun dordeRiaEntitiesToString(list: List<DordeRiaKpisEntity>?): String =
        list?.toJson() ?: ""

    /**
     * Declared nullable, so a null result from Gson is passed on to the caller as is.
     */
    @JvmStatic
    fun stringToDordeRiaKpisEntity(json: String): List<DordeRiaKpisEntity>? = try {
        Gson().fromJson<List<DordeRiaKpisEntity>>(json, object : TypeToken<List<DordeRiaKpisEntity>>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    /**
     * Parses a JSON array of SubTypeEntity; the result is declared nullable.
     */
    @JvmStatic
    fun stringToSubTypeEntities(json: String): List<SubTypeEntity>? = try {
        Gson().fromJson<List<SubTypeEntity>>(json, object : TypeToken<List<SubTypeEntity>>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    /**
     * Null maps to an empty string.
     */
    @JvmStatic
    fun subTypeEntitiesToString(list: List<SubTypeEntity>?): String =
        list?.toJson() ?: ""

    /**
     * Returns the parsed list, which may be null because the return type is nullable.
     */
    @JvmStatic
    fun stringToFlexibleKpiItems(json: String): List<FlexibleKpiItemEntity>? = try {
        Gson().fromJson<List<FlexibleKpiItemEntity>>(json, object : TypeToken<List<FlexibleKpiItemEntity>>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    /**
     * No elvis here: the nullable list goes directly to toJson.
     */
    @JvmStatic
    fun flexibleKpiItemListToString(list: List<FlexibleKpiItemEntity>?): String =
        list.toJson()

    /**
     * Parses a JSON array of FlexibleKpiPercentageEntity; the result may be null.
     */
    @JvmStatic
    fun stringToFlexibleKpiPercentageList(json: String): List<FlexibleKpiPercentageEntity>? = try {
        Gson().fromJson<List<FlexibleKpiPercentageEntity>>(json, object : TypeToken<List<FlexibleKpiPercentageEntity>>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    /**
     * The nullable list goes to toJson without an empty-string fallback.
     */
    @JvmStatic
    fun flexibleKpiPercentageListToString(list: List<FlexibleKpiPercentageEntity>?): String =
        list.toJson()

    /**
     * A null indicator becomes an empty string.
     */
    @JvmStatic
    fun indicatorEntitiesToString(indicatorEntity: IndicatorEntity?): String =
        indicatorEntity?.toJson() ?: ""

    /**
     * Parses a single IndicatorEntity object; the nullable return lets a null Gson result through.
     */
    @JvmStatic
    fun stringToIndicatorEntity(json: String): IndicatorEntity? = try {
        Gson().fromJson<IndicatorEntity>(json, object : TypeToken<IndicatorEntity>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    /**
     * Parses one CategoryPocKpisModel object from a JSON object string.
     */
    @JvmStatic
    fun stringToCategoryKpiModel(json: String): CategoryPocKpisModel = try {
        Gson().fromJson<CategoryPocKpisModel>(json, object : TypeToken<CategoryPocKpisModel>() {}.type)
    } catch (e: JsonSyntaxException) {
        Logger.e("$TAG$json", e.message)
        throw e
    } catch (e: JsonParseException) {
        Logger.e("$parserTAG$json", e.message)
        throw e
    }

    /**
     * Null maps to an empty string.
     */
    @JvmStatic
    fun categoryModelToString(categoryKpiModel: CategoryPocKpisModel?): String =
        categoryKpiModel?.toJson() ?: ""

    /**
     * Serializes plain strings as a JSON array; null becomes an empty string.
     */
    @JvmStatic
    fun stringListToJsonString(list: List<String>?): String =
        list?.toJson() ?: ""

    /**
     * Null input, or a null parse result, yields the empty list from listOf().
     */
    @JvmStatic
    fun jsonStringToStringList(json: String?): List<String> = json?.let {
        try {
            // Each JSON array element must be a string value for Gson to fill List<String>.
            Gson().fromJson<List<String>>(json, object: TypeToken<List<String>>(){}.type)
        } catch (e: JsonSyntaxException) {
            Logger.e("$TAG$json", e.message)
            throw e
        } catch (e: JsonParseException) {
            Logger.e("$parserTAG$json", e.message)
            throw e
        }
    } ?: listOf()

    /**
     * Prefix for syntax failures: each parser passes this prefix followed by the full input as the
     * first argument to Logger.e.
     */
    private const val TAG = "Syntax error on GsonHelper: "
    /**
     * Prefix for other parse failures, combined with the input in the same way as TAG.
     */
    private const val parserTAG = "Parse error on GsonHelper: "
}
