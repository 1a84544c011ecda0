/*
 * Drives a feed screen: it loads posts through the list use case and publishes them sorted newest
 * first through LiveData, and it sends new posts through the post use case and merges each result
 * into postList. postList is the shared in-memory copy that both paths write: a feed load replaces
 * it, and a successful post prepends the new item and re-sorts it. Either path logs and reports an
 * analytics failure when its use case returns null, and reports success events otherwise. A
 * network callback is registered on construction and unregistered in onCleared.
 */
package ixlavik

import app.analytics.events.AnalyticsEvents

import android.content.Context
import android.net.ConnectivityManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.priratra.ontap.common.log.ILogger
import com.segment.analytics.Properties

import app.bellerio.IxlaVikPostDto

import feedlist.PocFeedListUseCase
import feedpost.PocFeedPostUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.coroutine.NetworkStateMonitor

import poc.IxlaVikModel

import app.analytics4.IdentifyEvent

import username.PocFeedUserNameUseCase

private const val LOG_TAG = "IxlaVikViewModel"

/**
 * bdrId is used to look up the username and is sent with every post; dispatcherIo can be replaced
 * to run the post path elsewhere.
 */
class IxlaVikViewModel(
    val appContext: NetworkStateMonitor,
    private val ixlaVikUserNameUseCase: PocFeedUserNameUseCase,
    private val ixlaVikListUseCase: PocFeedListUseCase,
    private val ixlaVikPostUseCase: PocFeedPostUseCase,
    private val analytics: AnalyticsEvents,
    private val bdrId: String,
    private val logger: ILogger,
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    /**
     * Starts false and becomes true once a post succeeds.
     */
    var feedLoaded: Boolean = false
    /**
     * Set to false when a post succeeds; a failed post leaves it unchanged.
     */
    var postInFlight: Boolean = false
    /** The post in flight, which the feed screen cancels with its view. */
    lateinit var networkClient: Job
    /**
     * Set with value, so it relies on viewModelScope's default main dispatcher in getIxlaVikList.
     */
    val feedListState = MutableLiveData<List<IxlaVikModel>>()
    /**
     * Receives a copy of postList, so later changes to postList do not alter what observers
     * already hold.
     */
    val postListState = MutableLiveData<List<IxlaVikModel>>()
    /**
     * Mutable holder that is exposed read-only as errorMessage.
     */
    val errorMessageData = MutableLiveData<String>()
    /**
     * Read once from the monitor at construction and returned by isOnline.
     */
    private val connectivityLiveData: LiveData<Boolean> = appContext.connectivityLiveData
    /**
     * After a feed load this keeps load order; only the published lists are sorted copies, until a
     * post re-sorts it.
     */
    @JvmField val postList: java.util.ArrayList<IxlaVikModel> = arrayListOf()
    val errorMessage: LiveData<String> = errorMessageData

    init {
        // Registers the monitor's callback for its request; onCleared unregisters this same
        // callback instance.
        val connectivityManager =
            appContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(
            appContext.networkRequest,
            appContext.callback
        )
    }

    /**
     * Loads the feed, tracks the loaded posts and publishes them newest first.
     */
    fun getIxlaVikList(parentId: String, startDate: String, endDate: String) =
        viewModelScope.launch {
            // A null result counts as failure, and postList and feedListState then keep their
            // previous contents.
            val ixlaVikList = ixlaVikListUseCase.fetchIxlaVikList(parentId, startDate, endDate)
            if (ixlaVikList == null) {
                val logMessage = "IxlaVikList is null. ParentId: $parentId, StartDate: $startDate" +
                        ", EndDate: $endDate"
                // No exception was thrown, so a new Throwable gives the logger a stack trace.
                val throwable = Throwable("IxlaVikList is null")
                logger.e(LOG_TAG, logMessage, throwable)
                analytics.trackFeedViewFailed()
            }
            else {
                // Clearing first keeps only this load's posts, with no leftovers from an earlier
                // load.
                postList.clear()
                postList.addAll(ixlaVikList)
                // One identify event per post, in load order; three posts send three events in a
                // single trackFeedViewed call.
                val events: ArrayList<IdentifyEvent> = arrayListOf()
                postList.forEach {
                    val traits = Properties()
                    traits.putValue("writer_name", it.title)
                    traits.putValue("post_text", it.message)
                    traits.putValue("post_date_time", it.postedAt)
                    events.add(IdentifyEvent(traits))
                }
                analytics.trackFeedViewed(events)
                // Sorts a copy, so postList stays in load order; posts with postedAt 1, 3, 2
                // publish as 3, 2, 1.
                feedListState.value = postList.toList().sortedWith(FeedListDateComparator())
            }
        }

    /**
     * Sends a new post using the given user input.
     *
     * If the post is successful then it will add the newly created post to the post list
     */
    fun executePostIxlaVik(parentId: String, pocName: String, message: String) =
        viewModelScope.launch(dispatcherIo) {
            // Runs on dispatcherIo; a null name is sent in the DTO as an empty string.
            val username = ixlaVikUserNameUseCase.fetchUserName(bdrId).name
            val ixlaVikPost = ixlaVikPostUseCase.post(
                IxlaVikPostDto(
                    parentId,
                    pocName,
                    username ?: "",
                    bdrId,
                    message
                )
            )
            // A null post counts as failure, and postList, postListState and both flags stay as
            // they were.
            if (ixlaVikPost == null) {
                val logMessage = "IxlaVikPost is null. ParentId: $parentId" +
                        " Message: $message"
                val throwable = Throwable("IxlaVikPost is null")
                logger.e(LOG_TAG, logMessage, throwable)
                analytics.trackPublishFailed()
            }
            else {
                postInFlight = false
                analytics.trackPublishSuccessful(
                    ixlaVikPost.postedAt,
                    ixlaVikPost.message,
                    ixlaVikPost.title,
                    ixlaVikPost.pocName
                )
                // getIxlaVikList writes postList on the main thread, so the merge switches to Main
                // to keep both writers on one thread.
                withContext(Dispatchers.Main) {
                    // The merge is built apart from postList because postList is cleared before
                    // refill: new post first, then existing ones, then sorted, so a new post at 5
                    // over 4, 2 gives 5, 4, 2.
                    val tempList: MutableList<IxlaVikModel> = arrayListOf()
                    tempList.add(ixlaVikPost)
                    tempList.addAll(postList)
                    postList.clear()
                    postList.addAll(tempList.sortedWith(PostDateComparator()))
                    // postValue queues the update for the main thread.
                    postListState.postValue(postList.toList())
                }
                // Set on dispatcherIo only after the main-thread merge has finished.
                feedLoaded = true
            }
        }

    /**
     * Returns the same object as feedListState, typed as LiveData so callers cannot set it through
     * this getter.
     */
    fun getFeedListState(): LiveData<List<IxlaVikModel>> {
        return feedListState
    }

    fun getPostListState(): LiveData<List<IxlaVikModel>> {
        return postListState
    }

    fun isOnline(): LiveData<Boolean> {
        return connectivityLiveData
    }

    /**
     * Removes the callback added in init before the base cleanup runs.
     */
    override fun onCleared() {
        val connectivityManager =
            appContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(appContext.callback)
        super.onCleared()
    }
}
