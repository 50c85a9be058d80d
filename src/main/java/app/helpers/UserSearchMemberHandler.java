/*
 * Binds a UserSearchController and one Member into a Kotlin one-argument callback. The callback
 * forwards both, plus the member passed at call time, to a click handler picked by kind.
 */
package app.helpers;

import com.lannotix.chat.model.members.Member;
import com.lannotix.chat.ui.adapters.UserSearchController;

import kotlin.jvm.functions.Function1;

public final class UserSearchMemberHandler implements Function1 {

    public final int kind;
    public final UserSearchController controller;
    public final Member member;

    public UserSearchMemberHandler(
            UserSearchController controller,
            Member member,
            int kind
    ) {
        this.kind = kind;
        this.controller = controller;
        this.member = member;
    }

    @Override
    public final Object invoke(Object arg) {

        // Kind 0 calls onMemberClick and any other value calls onAddMemberClick. The argument is
        // cast to Member, so a value of another type throws ClassCastException; the handler's
        // return value is passed back.
        switch (kind) {
            case 0:
                return UserSearchController
                        .onMemberClick(
                                controller,
                                member,
                                (Member) arg
                        );

            default:
                return UserSearchController
                        .onAddMemberClick(
                                controller,
                                member,
                                (Member) arg
                        );
        }
    }
}
