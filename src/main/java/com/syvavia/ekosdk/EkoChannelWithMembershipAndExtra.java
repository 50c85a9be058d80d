/*
 * Channel that also carries a membership record and local extra data, so its unread count can use
 * whichever read position is further along.
 */
package com.syvavia.ekosdk;

public class EkoChannelWithMembershipAndExtra extends EkoChannel {

  private EkoChannelMembership channelMembership;
  private EkoChannelExtra channelExtra;

  public EkoChannelMembership getChannelMembership() {
    return channelMembership;
  }

  public void setChannelMembership(EkoChannelMembership channelMembership) {
    this.channelMembership = channelMembership;
  }

  public EkoChannelExtra getChannelExtra() {
    return channelExtra;
  }

  public void setChannelExtra(EkoChannelExtra channelExtra) {
    this.channelExtra = channelExtra;
  }

  @Override
  public int getUnreadCount() {
    // Uses the larger of the server and local read segments, then clamps at zero. For example, 50
    // messages with read segments 40 and 45 gives 5. Both objects must be set before this is
    // called.
    return Math.max(0, getMessageCount() - Math.max(channelMembership.getReadToSegment(), channelExtra.getLocalReadToSegment()));
  }
}
