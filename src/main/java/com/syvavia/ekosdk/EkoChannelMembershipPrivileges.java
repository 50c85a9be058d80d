package com.syvavia.ekosdk;

import java.util.ArrayList;

/**
 * Privileges of channel membership
 */
public class EkoChannelMembershipPrivileges extends ArrayList<String> {

}
