/*
 * Fixes EkoListDto's type parameter to EkoUserDto, adding no members of its own.
 */
package com.syvavia.ekosdk.internal.api.dto;

public class EkoUserListDto extends EkoListDto<EkoUserDto> {
}
