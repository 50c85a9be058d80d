/*
 * Declares the binding for an admin image message item: thirteen view references, one of them the
 * binding of an included reaction count layout, plus a message variable whose setter a subclass
 * implements. inflate builds it from the item_admin_image layout, and the three-argument overload
 * supplies DataBindingUtil's default component.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;
import com.lannotix.chat.model.chat.cls.Message;
import com.lannotix.chat.ui.custom.ImagePreview;

public abstract class ItemAdminImageBinding extends ViewDataBinding {

	/**
	 * Inflates item_admin_image with the default binding component.
	 */
	@NonNull
	public static ItemAdminImageBinding inflate(@NonNull LayoutInflater inflater,
			ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Passes the given component unchanged to inflateInternal; the three-argument form delegates
	 * here.
	 */
	@Deprecated
	@NonNull
	public static ItemAdminImageBinding inflate(@NonNull LayoutInflater inflater,
			ViewGroup root,
			boolean attachToRoot,
			Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_admin_image, root, attachToRoot, component);
	}

	public final CardView cardViewMessage;

	public final ImagePreview imagePreview;

	public final AppCompatImageView imageViewUser;

	public final ImageView ivPinMessageIndicator;

	public final AppCompatImageView lastMessageTail;

	public final ConstraintLayout messageLayout;

	public final ConstraintLayout messageRoot;

	/**
	 * May be null, because the subclass passes null when the reaction_view slot is empty.
	 */
	public final ReactionCountViewBinding reactionView;

	public final AppCompatTextView textViewDate;

	public final AppCompatTextView textMessage;

	public final AppCompatTextView textViewTime;

	public final AppCompatTextView textViewTitle;

	public final AppCompatTextView textViewUserName;

	/**
	 * Read by the subclass during a rebind. Assign it through setMessage, because a direct field
	 * write schedules no rebind.
	 */
	public Message message;

	/**
	 * Stores each view once, after ViewDataBinding has set up the root and the local field count.
	 * All fields are final, so the set of views is fixed for the life of the binding.
	 */
	public ItemAdminImageBinding(Object _bindingComponent,
			View _root,
			int _localFieldCount,
			CardView cardViewMessage,
			ImagePreview imagePreview,
			AppCompatImageView imageViewUser,
			ImageView ivPinMessageIndicator,
			AppCompatImageView lastMessageTail,
			ConstraintLayout messageLayout,
			ConstraintLayout messageRoot,
			ReactionCountViewBinding reactionView,
			AppCompatTextView textViewDate,
			AppCompatTextView textMessage,
			AppCompatTextView textViewTime,
			AppCompatTextView textViewTitle,
			AppCompatTextView textViewUserName) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardViewMessage = cardViewMessage;
		this.imagePreview = imagePreview;
		this.imageViewUser = imageViewUser;
		this.ivPinMessageIndicator = ivPinMessageIndicator;
		this.lastMessageTail = lastMessageTail;
		this.messageLayout = messageLayout;
		this.messageRoot = messageRoot;
		this.reactionView = reactionView;
		this.textViewDate = textViewDate;
		this.textMessage = textMessage;
		this.textViewTime = textViewTime;
		this.textViewTitle = textViewTitle;
		this.textViewUserName = textViewUserName;
	}

	public abstract void setMessage(Message message);
}
