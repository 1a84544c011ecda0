/*
 * Gathers a feed provider and keyed caches of feed lists, counts and status snapshots into one
 * holder with no behaviour of its own.
 */
package app.feed.data

import app.feed.model.AuthorId
import app.feed.model.CountKey
import app.feed.model.Feed
import app.feed.model.FeedFilter
import app.feed.model.FeedKey
import app.feed.model.GroupId
import app.feed.model.LocationId
import app.feed.model.ProfileId
import app.feed.model.TagId
import app.feed.model.TopicId
import app.feed.store.FeedProvider
import app.feed.store.Store

@JvmSuppressWildcards
class FeedDataSources(
					val provider: FeedProvider,
					feedCounts: Store.Cache<CountKey, Int>,
					val feedsByAuthor: Store.Cache<AuthorId, List<Feed>>,
					val feedsByProfile: Store.Cache<ProfileId, List<Feed>>,
					val feedsByTopic: Store.Cache<TopicId, List<Feed>>,
					val feedsByDate: Store.Cache<FeedKey, List<Feed>>,
					val feedsBySort: Store.Cache<FeedKey, List<Feed>>,
					val feedsByRange: Store.Cache<FeedKey, List<Feed>>,
					val feedsByFilter: Store.Cache<FeedFilter, List<Feed>>,
					val feedStates: Store.Cache<FeedKey, Feed.Status.Snapshot>,
					val feedsByTag: Store.Cache<TagId, List<Feed>>,
					val feedsByGroup: Store.Cache<GroupId, List<Feed>>,
					val feedsByLocation: Store.Cache<LocationId, List<Feed>>
) {

}
