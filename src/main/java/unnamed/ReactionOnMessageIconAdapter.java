/*
 * Binds each emoji of the list to a square image view whose icon Glide loads from the emoji's URL.
 * onCreateViewHolder makes bare views and onBindViewHolder fills them by position. The holder
 * keeps no state of its own, and the list's size is the item count.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.lannotix.chat.model.chat.emoji.Emoji;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The row of emoji icons under a message that has reactions. A tap on an icon hands its position
 * to onReactionClick.
 */
public final class ReactionOnMessageIconAdapter extends RecyclerView.Adapter<ReactionOnMessageIconAdapter.IconHolder> {
    public final List<Emoji> emojis;
    public final Function1<Object, Object> onReactionClick;

    public ReactionOnMessageIconAdapter(List<Emoji> emojis, Function1<Object, Object> onReactionClick) {
        this.emojis = emojis;
        this.onReactionClick = onReactionClick;
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 16 dp in pixels, truncated by the cast: at density 2.0 this gives 32, and at density 1.5
        // it gives 24.
        int size = (int) (16 * parent.getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(parent.getContext());
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new IconHolder(icon);
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {
        ImageView icon = (ImageView) holder.itemView;
        Glide.with(icon).load(emojis.get(position).getIconUrl()).into(icon);
        // A new listener is set on each bind so that it captures this position. A recycled view
        // would otherwise keep the listener of the row it last showed.
        icon.setOnClickListener(new ReactionIconClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return emojis.size();
    }

    static final class IconHolder extends RecyclerView.ViewHolder {
        IconHolder(ImageView icon) {
            super(icon);
        }
    }
}
