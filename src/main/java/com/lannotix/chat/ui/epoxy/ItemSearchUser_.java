/*
 * Epoxy model for one user in search results over ItemSearchUser, holding the Member, the query
 * text it matched and a click callback taking the Member. A controller chains the setters, each
 * calling onMutation first, then calls addTo, which also records the model's state. handlePreBind
 * and handlePostBind then verify that state has not changed. equals and hashCode cover all three
 * fields, so a different query yields unequal models and the rows rebind even for the same Member.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.lannotix.chat.model.members.Member;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ItemSearchUser_ extends ItemSearchUser implements GeneratedModel<ItemSearchUser.ViewHolder>, ItemSearchUserBuilder {
  @Override
  public ItemSearchUser.ViewHolder createNewHolder(ViewParent parent) {
    return new ItemSearchUser.ViewHolder();
  }

  @Override
  public void handlePostBind(ItemSearchUser.ViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ItemSearchUser.ViewHolder object,
      int position) {
    // Catches a setter called on this model after it was added but before the row was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemSearchUser_ matchingQuery(String matchingQuery) {
    onMutation();
    this.matchingQuery = matchingQuery;
    return this;
  }

  @Override
  public ItemSearchUser_ onUserClicked(Function1<? super Member, Unit> onUserClicked) {
    onMutation();
    this.onUserClicked = onUserClicked;
    return this;
  }

  @Override
  public void unbind(ItemSearchUser.ViewHolder object) {
    super.unbind(object);
  }

  @Override
  public ItemSearchUser_ user(Member user) {
    onMutation();
    this.user = user;
    return this;
  }

  @Override
  public ItemSearchUser_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemSearchUser_ id(CharSequence key1) {
    super.id(key1);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemSearchUser_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemSearchUser_ that = (ItemSearchUser_) o;
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    // matchingQuery counts toward equality, so the same user under a new query is treated as
    // changed content.
    if (matchingQuery != null ? !matchingQuery.equals(that.matchingQuery) : that.matchingQuery != null) {
      return false;
    }
    if (onUserClicked != null ? !onUserClicked.equals(that.onUserClicked) : that.onUserClicked != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 is 31^4
    int result = super.hashCode() * 923521;
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (matchingQuery != null ? matchingQuery.hashCode() : 0);
    result = 31 * result + (onUserClicked != null ? onUserClicked.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click callback is not printed.
    return "ItemSearchUser_{" +
        "user=" + user +
        ", matchingQuery=" + matchingQuery +
        "}" + super.toString();
  }
}
