/*
 * Turns one page of a message reaction query into local database changes. convert reads the page,
 * classifies it by whether next and previous tokens and any items are present, and then either
 * deletes every stored reaction of the message or reconciles the page against the stored reactions
 * in a matching id range. Reconciliation keys both sides by id: stored rows also in the page are
 * updated, stored rows missing from it are deleted, and the remaining page items are inserted, all
 * in one transaction.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.EkoObject;
import com.syvavia.ekosdk.internal.api.dto.EkoReactionQueryResultDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoMessageReactionMapper;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageReactionDao;
import com.syvavia.ekosdk.internal.data.model.EkoMessageReaction;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MessageReactionQueryConverter implements ResponseConverter<EkoReactionQueryResultDto> {

  final String messageId;
  /**
   * Taken from referenceId; it is one bound of the stored range for regular, last and empty-last
   * pages.
   */
  final String lastMapReactionId;
  final EkoMessageReactionDao messageReactionDao;

  public MessageReactionQueryConverter(String messageId, String referenceId) {
    this.messageId = messageId;
    this.lastMapReactionId = referenceId;
    this.messageReactionDao = UserDatabase.get().messageReactionDao();
  }

  /**
   * Page types derived from which request tokens are present and whether items were returned;
   * the type decides how the page is persisted.
   */

  public enum PERSIST_PAGE_TYPE {
    //       Next     Prev     Data
    NO_DATA(false, false, false),
    ONE_PAGE(false, false, true),
    FIRST_PAGE(true, false, true),
    REGULAR_PAGE(true, true, true),
    LAST_PAGE(false, true, true),
    EMPTY_LAST_PAGE(false, true, false);

    boolean hasNextToken;
    boolean hasPrevToken;
    boolean hasItem;

    PERSIST_PAGE_TYPE(boolean hasNextToken, boolean hasPrevToken, boolean hasItem) {
      this.hasNextToken = hasNextToken;
      this.hasPrevToken = hasPrevToken;
      this.hasItem = hasItem;
    }

  }

  /**
   * Returns the first constant whose three flags equal the inputs. The two combinations with a
   * next token but no items match no constant and fall back to NO_DATA, so such a page clears all
   * reactions of the message.
   */
  private PERSIST_PAGE_TYPE getPersistPageType(boolean hasNextToken, boolean hasPrevToken,
      boolean hasItem) {
    PERSIST_PAGE_TYPE result = PERSIST_PAGE_TYPE.NO_DATA;


    for (PERSIST_PAGE_TYPE pageType : PERSIST_PAGE_TYPE.values()) {
      if (pageType.hasNextToken == hasNextToken && pageType.hasPrevToken == hasPrevToken &&
          pageType.hasItem == hasItem) {
        result = pageType;
        break;
      }
    }
    return result;
  }

  @Override
  public EkoReactionQueryResultDto convert(SocketResponse response) {

    EkoReactionQueryResultDto result = response.getData(EkoReactionQueryResultDto.class);
    String nextPageKeyMessage = result.getToken().getNext();
    String prevPageKeyMessage = result.getToken().getPrevious();

    List<EkoMessageReaction> newItems = EkoMessageReactionMapper.MAPPER.map(result.getResults());


    // Null and empty tokens both count as absent; for example, next "abc", previous null and three
    // items give FIRST_PAGE.
    boolean isNextPage = !StringUtils.isEmpty(nextPageKeyMessage);
    boolean isHaveItem = !CollectionUtils.isEmpty(newItems);
    boolean isPrePage = !StringUtils.isEmpty(prevPageKeyMessage);

    PERSIST_PAGE_TYPE persistType = getPersistPageType(isNextPage, isPrePage,
        isHaveItem);
    // Only NO_DATA clears by message id; every other type, including EMPTY_LAST_PAGE with no
    // items, goes through range reconciliation.
    switch (persistType) {
      case NO_DATA:
        removeAllReactions(messageId);
        break;
      default:
        persistReactionByPageType(persistType, newItems);
        break;
    }

    return result;
  }

  private void persistReactionByPageType(PERSIST_PAGE_TYPE pageType,
      List<EkoMessageReaction> newItems) {
    // NO_DATA never reaches this method, so each case below assigns the stored range to compare.
    List<EkoMessageReaction> existMessages = new ArrayList<>();
    switch (pageType) {
      case ONE_PAGE:
      case FIRST_PAGE: {
        // The page's last item is the range bound; ONE_PAGE and FIRST_PAGE always have items, so
        // get(size - 1) has an element.
        String endReactionId = newItems.get(newItems.size() - 1).getReactionId();
        existMessages = messageReactionDao.getAllAfterReactionId(endReactionId);
        break;
      }
      case REGULAR_PAGE: {
        String endReactionId = newItems.get(newItems.size() - 1).getReactionId();
        // Stored rows between the page's last id and lastMapReactionId are compared with this
        // page.
        existMessages = messageReactionDao.getAllBetweenReactionId(endReactionId, lastMapReactionId);
        break;
      }
      case LAST_PAGE:
      case EMPTY_LAST_PAGE:
        // For EMPTY_LAST_PAGE newItems is empty, so every stored row in this range ends up deleted
        // and nothing is inserted.
        existMessages = messageReactionDao.getAllBeforeReactionId(lastMapReactionId);
        break;
    }
    persistReaction(existMessages, newItems);
  }


  private void persistReaction(List<EkoMessageReaction> existingMessages,
      List<EkoMessageReaction> comingMessages) {
    // If two incoming items share an id, the later one replaces the earlier in the map, so only
    // one of them is written.
    Map<String, EkoMessageReaction> comingMessagesMap = Maps.newHashMap();
    for (EkoMessageReaction item : comingMessages) {
      comingMessagesMap.put(item.getId(), item);
    }

    List<EkoMessageReaction> updateMessages = new ArrayList<>();
    List<EkoMessageReaction> deleteMessages = new ArrayList<>();
    // Example: stored ids A and B with page ids B and C give update B, delete A, insert C.
    for (EkoMessageReaction item : existingMessages) {
      String Id = item.getId();
      if (comingMessagesMap.containsKey(Id)) {
        // update this
        updateMessages.add(comingMessagesMap.get(Id));
        // remove from map
        comingMessagesMap.remove(Id);
      } else {
        // delete this item not exist
        deleteMessages.add(item);
      }
    }
    // Entries still in the map matched no stored row in the range, so they are new.
    final List<EkoMessageReaction> insertMessages = new ArrayList<>(
        comingMessagesMap.values());

    // Running delete, update and insert in one transaction applies the whole page's changes
    // together.
    UserDatabase.get().runInTransaction(new Runnable() {
      @Override
      public void run() {
        deleteReactions(deleteMessages);
        updateReactions(updateMessages);
        insertReactions(insertMessages);
      }
    });

  }

  private void insertReactions(List<EkoMessageReaction> insertMessages) {
    messageReactionDao.insert(insertMessages);
  }

  private void updateReactions(List<EkoMessageReaction> updateMessages) {
    messageReactionDao.update(updateMessages);
  }

  private void deleteReactions(List<EkoMessageReaction> deleteMessages) {
    messageReactionDao.delete(deleteMessages);
  }

  private void removeAllReactions(String messageId) {
    messageReactionDao.deleteByMessageId(messageId);
  }


}
