package com.lannotix.avalon.models

/**
 * Builder for Action.
 */
class ActionBuilder {

  /**
   * Unset fields stay null, so a bare build() gives an Action whose bookingActionType is also
   * null.
   */
  private var _type: String? = null
  private var _link: Link? = null
  private var _text: String? = null
  private var _iconLink: String? = null

  /**
   * Build ActionBuilder instance to [Action] object.
   */
  fun build(): Action {
    // Each call creates a new Action, so the builder can be reused; Action's init derives
    // bookingActionType from _type.
    return Action(
      type = _type,
      link = _link,
      text = _text,
      iconLink = _iconLink
    )
  }

  /**
   * Setter for the action's icon link.
   */
  fun iconLink(iconLink: String?): ActionBuilder {
    this._iconLink = iconLink
    return this
  }

  /**
   * Setter for this action's [Link] value.
   */
  fun link(link: Link?): ActionBuilder {
    this._link = link
    return this
  }

  /**
   * Setter that sets this action's label value.
   */
  fun text(text: String?): ActionBuilder {
    this._text = text
    return this
  }

  /**
   * Setter that sets this action's type [String].
   */
  fun type(type: String?): ActionBuilder {
    this._type = type
    return this
  }

  companion object {
    /**
     * Static function to return an ActionBuilder instance.
     */
    @JvmStatic
    fun builder(): ActionBuilder = ActionBuilder()
  }
}
