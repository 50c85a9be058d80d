package com.syvavia.ekosdk;

import java.util.ArrayList;

/**
 * A list of role names.
 */
public class EkoRoles extends ArrayList<String> {
}
