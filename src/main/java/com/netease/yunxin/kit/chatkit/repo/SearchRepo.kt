/*
 * Matches a query string against conversation names, contacts and teams with one shared
 * SearchEngine and returns the hits to a FetchCallback. Each public search starts its own
 * coroutine. Searches given a list run on Dispatchers.Default, while searchFriend and searchTeam
 * run on Dispatchers.IO because they first load data through suspend wrappers around ContactRepo
 * and TeamRepo. An item is kept only when searchText returns a non-null hit, and the matches stay
 * in input order. Each result is wrapped with its hit info and HitType and then posted to the
 * callback on Dispatchers.Main.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.chatkit.model.ConversationSearchInfo
import com.netease.yunxin.kit.chatkit.model.FriendSearchInfo
import com.netease.yunxin.kit.chatkit.model.HitType
import com.netease.yunxin.kit.chatkit.model.TeamSearchInfo
import com.netease.yunxin.kit.chatkit.model.TeamSearchResult
import com.netease.yunxin.kit.chatkit.utils.SearchEngine
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.model.UserWithFriend
import com.netease.yunxin.kit.corekit.im2.utils.IMKitUtils
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object SearchRepo {

  private const val LIB_TAG = "SearchKit"
  private const val TAG = "SearchRepo"

  /**
   * One engine instance serves every call, including searches whose coroutines run at the same
   * time on Default or IO threads.
   */
  private val searchEngine = SearchEngine()

  // Failures resolve to an empty list so the search still completes.
  private suspend fun getSearchContactList(): List<UserWithFriend> = suspendCoroutine { cont ->
    ContactRepo.getContactList(false, object : FetchCallback<List<UserWithFriend>> {
      override fun onSuccess(param: List<UserWithFriend>?) {
        // A null payload is treated the same as an empty contact list.
        cont.resume(param ?: emptyList())
      }

      override fun onError(errorCode: Int, errorMsg: String?) {
        cont.resume(emptyList())
      }
    })
  }

  /**
   * Like the contact loader, this resumes with an empty list on a null payload or an error, so
   * searchTeam then reports zero teams and zero groups instead of failing.
   */
  private suspend fun getTeamList(): List<V2NIMTeam> = suspendCoroutine { cont ->
    TeamRepo.getTeamList(object : FetchCallback<List<V2NIMTeam>> {
      override fun onSuccess(param: List<V2NIMTeam>?) {
        cont.resume(param ?: emptyList())
      }

      override fun onError(errorCode: Int, errorMsg: String?) {
        cont.resume(emptyList())
      }
    })
  }

  @JvmStatic
  fun searchConversationByName(
    text: String,
    conversationList: List<V2NIMConversation>,
    callback: FetchCallback<List<ConversationSearchInfo>>?
  ) {
    ALog.d(LIB_TAG, TAG, "searchConversation:$text")
    // A new scope is made for each call and is not tied to any lifecycle, so nothing here cancels
    // the search once it is launched.
    val scope = CoroutineScope(Dispatchers.Default)
    scope.launch {
      val result = mutableListOf<ConversationSearchInfo>()
      conversationList.forEach { conversation ->
        conversation.name ?: return@forEach
        val hitInfo = searchEngine.searchText(conversation.name, text)
        if (hitInfo != null) {
          val searchInfo = ConversationSearchInfo(conversation)
          searchInfo.hitInfo = hitInfo
          searchInfo.hitType = HitType.ConversationName
          result.add(searchInfo)
        }
      }
      ALog.d(LIB_TAG, TAG, "searchConversation,result:${result.size}")
      // The result is posted to the main thread so the callback can update UI; when callback is
      // null, the search still runs and its result is dropped.
      CoroutineScope(Dispatchers.Main).launch {
        callback?.onSuccess(result)
      }
    }
  }

  @JvmStatic
  fun searchFriend(text: String, callback: FetchCallback<List<FriendSearchInfo>>) {
    ALog.d(LIB_TAG, TAG, "searchFriend:$text")
    val scope = CoroutineScope(Dispatchers.IO)
    scope.launch {
      // The coroutine suspends here until ContactRepo calls back, so matching only starts after
      // the full contact list has arrived.
      val list = getSearchContactList()
      val result = mutableListOf<FriendSearchInfo>()
      list.forEach { friend ->
        if (friend.alias != null) {
          val hitInfo = searchEngine.searchText(friend.alias!!, text)
          if (hitInfo != null) {
            val searchInfo = FriendSearchInfo(friend)
            searchInfo.hitInfo = hitInfo
            searchInfo.hitType = HitType.Alias
            result.add(searchInfo)
            return@forEach
          }
        }

        if (friend.userInfo?.name != null) {
          val hitInfo = searchEngine.searchText(friend.userInfo?.name!!, text)
          if (hitInfo != null) {
            val searchInfo = FriendSearchInfo(friend)
            searchInfo.hitInfo = hitInfo
            searchInfo.hitType = HitType.UserName
            result.add(searchInfo)
            return@forEach
          }
        }

        // The account is checked only when neither the alias nor the user name produced a hit.
        val hitInfo = searchEngine.searchText(friend.account, text)
        if (hitInfo != null) {
          val searchInfo = FriendSearchInfo(friend)
          searchInfo.hitInfo = hitInfo
          searchInfo.hitType = HitType.Account
          result.add(searchInfo)
        }
      }
      ALog.d(LIB_TAG, TAG, "searchFriend,result:${result.size}")
      CoroutineScope(Dispatchers.Main).launch {
        callback.onSuccess(result)
      }
    }
  }

  @JvmStatic
  fun searchFriendByName(
    text: String,
    friendList: List<UserWithFriend>,
    callback: FetchCallback<List<FriendSearchInfo>>
  ) {
    ALog.d(LIB_TAG, TAG, "searchFriend:$text")
    val scope = CoroutineScope(Dispatchers.Default)
    scope.launch {
      val result = mutableListOf<FriendSearchInfo>()
      friendList.forEach { friend ->
        val hitInfo = searchEngine.searchText(friend.name, text)
        if (hitInfo != null) {
          val searchInfo = FriendSearchInfo(friend)
          searchInfo.hitInfo = hitInfo
          searchInfo.hitType = HitType.UserName
          result.add(searchInfo)
        }
      }
      ALog.d(LIB_TAG, TAG, "searchFriend,result:${result.size}")
      CoroutineScope(Dispatchers.Main).launch {
        callback.onSuccess(result)
      }
    }
  }

  @JvmStatic
  fun searchTeam(text: String, callback: FetchCallback<TeamSearchResult>) {
    ALog.d(LIB_TAG, TAG, "searchTeam:$text")
    val scope = CoroutineScope(Dispatchers.IO)
    scope.launch {
      val teamList = getTeamList()
      val teams = mutableListOf<TeamSearchInfo>()
      val groups = mutableListOf<TeamSearchInfo>()
      teamList.forEach { team ->
        val hitInfo = searchEngine.searchText(team.name, text)
        if (hitInfo != null) {
          val searchInfo = TeamSearchInfo(team)
          searchInfo.hitInfo = hitInfo
          searchInfo.hitType = HitType.TeamName
          // Hits are split by IMKitUtils.isTeamGroup, which puts true results in groups and
          // everything else in teams.
          if (IMKitUtils.isTeamGroup(team)) {
            groups.add(searchInfo)
          } else {
            teams.add(searchInfo)
          }
        }
      }
      // The first argument becomes teamList and the second becomes groupList, as the log line
      // below reads them.
      val result = TeamSearchResult(teams, groups)
      ALog.d(LIB_TAG, TAG, "searchTeam,result:${result.teamList.size},${result.groupList.size}")
      CoroutineScope(Dispatchers.Main).launch {
        callback.onSuccess(result)
      }
    }
  }

  @JvmStatic
  fun searchTeamByName(
    text: String,
    myTeamList: List<V2NIMTeam>,
    callback: FetchCallback<List<TeamSearchInfo>>?
  ) {
    ALog.d(LIB_TAG, TAG, "searchTeam:$text")
    val scope = CoroutineScope(Dispatchers.Default)
    scope.launch {
      val teams = mutableListOf<TeamSearchInfo>()
      // Unlike searchTeam, this function does no group split, so every matching team goes into one
      // list.
      myTeamList.forEach { team ->
        val hitInfo = searchEngine.searchText(team.name, text)
        if (hitInfo != null) {
          val searchInfo = TeamSearchInfo(team)
          searchInfo.hitInfo = hitInfo
          searchInfo.hitType = HitType.TeamName
          teams.add(searchInfo)
        }
      }
      ALog.d(LIB_TAG, TAG, "searchTeam,result:${teams.size}")
      CoroutineScope(Dispatchers.Main).launch {
        callback?.onSuccess(teams)
      }
    }
  }
}
