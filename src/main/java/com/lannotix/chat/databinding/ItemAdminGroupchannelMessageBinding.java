/*
 * Declares the binding for an admin message item in a group channel. It holds view references and
 * two bound variables, message and displayAsAdmin, whose setters a subclass implements. The static
 * inflate methods create the binding from the item_admin_groupchannel_message layout, and the
 * three-argument form supplies DataBindingUtil's default component.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;
import com.lannotix.chat.model.chat.cls.Message;

public abstract class ItemAdminGroupchannelMessageBinding extends ViewDataBinding {

	/**
	 * Inflates item_admin_groupchannel_message with the default binding component.
	 */
	@NonNull
	public static ItemAdminGroupchannelMessageBinding inflate(@NonNull LayoutInflater inflater,
			ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Passes the given component unchanged to inflateInternal. The three-argument overload calls
	 * this with the default component.
	 */
	@Deprecated
	@NonNull
	public static ItemAdminGroupchannelMessageBinding inflate(@NonNull LayoutInflater inflater,
			ViewGroup root,
			boolean attachToRoot,
			Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_admin_groupchannel_message, root, attachToRoot, component);
	}

	public final ConstraintLayout messageLayout;

	public final ConstraintLayout messageRoot;

	/**
	 * Binding of an included layout; the subclass passes null when mapBindings found no view for
	 * it.
	 */
	public final ReactionCountViewBinding reactionView;

	public final AppCompatTextView textMessage;

	public final AppCompatTextView textTime;

	public final AppCompatTextView textViewDate;

	public final AppCompatTextView textViewUserName;

	/**
	 * These variables are read during a rebind. Set them through setMessage and setDisplayAsAdmin,
	 * because writing the fields directly marks nothing dirty and schedules no rebind.
	 */
	public Message message;

	public Boolean displayAsAdmin;

	public ItemAdminGroupchannelMessageBinding(Object _bindingComponent,
			View _root,
			int _localFieldCount,
			Guideline guideline,
			AppCompatImageView imageViewUser,
			ConstraintLayout messageLayout,
			ConstraintLayout messageRoot,
			ReactionCountViewBinding reactionView,
			AppCompatTextView textMessage,
			AppCompatTextView textTime,
			AppCompatTextView textViewUserName,
			AppCompatTextView textViewDate) {
		super(_bindingComponent, _root, _localFieldCount);
		this.messageLayout = messageLayout;
		this.messageRoot = messageRoot;
		this.reactionView = reactionView;
		this.textMessage = textMessage;
		this.textTime = textTime;
		this.textViewDate = textViewDate;
		this.textViewUserName = textViewUserName;
	}

	public abstract void setMessage(Message message);

	public abstract void setDisplayAsAdmin(Boolean displayAsAdmin);
}
