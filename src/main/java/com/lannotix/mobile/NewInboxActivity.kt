/*
 * Shows the stored notifications in a list that can be swiped to delete, and for upsell messages
 * runs a chain of network calls that ends by opening MainActivity. onCreate loads `items` from
 * SQLhelper and posts `updateRunnable` to run after 200 ms. The runnable reloads the list,
 * switches between the empty view and the list, and builds a new InboxAdapter with a click
 * listener. A tap on an upsell row calls createSession, then getBooking, then getUpsellList, and
 * each call starts only inside the previous success callback. A swipe removes the row at one index
 * from the adapter, from `items` and from the database. Bridge saves, restores and clears instance
 * state across the lifecycle.
 */
package com.lannotix.mobile

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.adapter.InboxAdapter
import com.lannotix.callback.CustomItemClickListener
import com.lannotix.holder.ConnectionCallBack
import com.lannotix.holder.ConnectionHolder
import com.lannotix.model.BookingInfoModel
import com.lannotix.model.InboxItemModel
import com.lannotix.util.LogHelper
import com.lannotix.util.SQLhelper
import com.livefront.bridge.Bridge
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation

class NewInboxActivity : CustomActivity() {

    /**
     * Set only inside updateRunnable, so it stays uninitialized until that first delayed run;
     * onSwiped reads it.
     */
    lateinit var inboxAdapter: InboxAdapter
    /**
     * Set in the getBooking callback and read later in the getUpsellList callback, where its
     * currency, journeys, passengers and payment terms are copied into the upsell model.
     */
    lateinit var bookingItem: BookingInfoModel
    /**
     * Swipe deletion indexes this list. It must stay in the same order as the adapter's data,
     * because one position is removed from both.
     */
    lateinit var items: MutableList<InboxItemModel>
    private var handler: Handler = Handler()
    val paint = Paint()
    private var selectedPosition = -1

    /**
     * Rebuilds the whole screen from the database. onCreate posts it once through `handler`.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            if (items.isNotEmpty()) {
                items.sortedBy {
                    it.getLiveDateAsDate()
                }
            }

            LogHelper.debug("Notification size: " + items.size)

            // Read fresh on every run, so deletions already made in the database are reflected.
            val list = SQLhelper.getInstance().notificationList
            // A separate mutable copy: swipe removals change `items`, while `list` stays the list
            // the adapter and the click listener were built from.
            items = list.toMutableList()

            // An empty result shows the empty-state container and hides the list; otherwise the
            // reverse.
            if (list.isEmpty()) {
                findViewById<RelativeLayout>(R.id.emptyNotifContainer).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.list_view_container).visibility = View.GONE
            } else {
                findViewById<RelativeLayout>(R.id.emptyNotifContainer).visibility = View.GONE
                findViewById<RecyclerView>(R.id.list_view_container).visibility = View.VISIBLE
            }

            val lView: RecyclerView = findViewById(R.id.list_view_container)

            lView.layoutManager = LinearLayoutManager(this@NewInboxActivity)
            // The click listener captures `list`, so a clicked position indexes the list as it was
            // when this adapter was built.
            inboxAdapter = InboxAdapter(
                    this@NewInboxActivity,
                    findViewById(R.id.list_view_container),
                    list,
                    object : CustomItemClickListener {
                        override fun onItemClick(position: Int) {
                            val lView: RecyclerView = findViewById(R.id.list_view_container)
                            val adapter = lView.adapter as InboxAdapter


                            hideProgress()
                            // Toggles the selection. If row 2 is selected, tapping row 2 clears it
                            // to -1, and tapping row 4 selects 4.
                            if(adapter.selectedPosition == position) {
                                adapter.selectedPosition = -1
                            } else {
                                adapter.selectedPosition = position
                            }
                            // Compared ignoring case, so "ISUPSELL" also starts the upsell flow.
                            if (list[position].getMsgType().equals("isUpsell", true)) {
                                // commit writes synchronously, so the stored upsell booking is
                                // gone before the new session starts, and the next log shows the
                                // empty default.
                                prefs.edit().remove("USER_SESSION_UPSELL_BOOKING").commit()

                                LogHelper.debug("Upsell session: ${prefs.getString("USER_SESSION_UPSELL_BOOKING", "")}")

                                showProgress()
                                // A logon session is created first. The booking and upsell
                                // requests are made only inside its success callback.
                                ConnectionHolder.createSession(
                                    this@NewInboxActivity,
                                    prefs,
                                    false,
                                    true,
                                    ConnectionHolder.SessionType.SESSION_LOGON,
                                    object : ConnectionCallBack.SessionCallBack{
                                        override fun onSessionResult(result: ConnectionHolder.ConnResult?, message: String?) {
                                            if (result == ConnectionHolder.ConnResult.SUCCESS) {
                                                // The PNR of the tapped row is captured here and
                                                // used for both the booking and the upsell request.
                                                val pnr = list[position].getPnr()

                                                ConnectionHolder.getBooking(
                                                        this@NewInboxActivity,
                                                        prefs,
                                                        pnr,
                                                        false,
                                                        true,
                                                        true,
                                                        false,
                                                        object : ConnectionCallBack.GetBookingCallBack {
                                                            override fun onBookingResult(result: ConnectionHolder.ConnResult?, message: String?, lBooking_: Any?) {
                                                                if (result == ConnectionHolder.ConnResult.SUCCESS) {
                                                                    // A success with no booking object is handled like a
                                                                    // failure: the spinner is hidden and the message
                                                                    // shown.
                                                                    if (lBooking_ == null) {
                                                                        hideProgress()
                                                                        showErrorMessage(message)
                                                                        return
                                                                    }
                                                                        // The cast throws if the callback delivers anything
                                                                        // other than a BookingInfoModel.
                                                                        bookingItem = lBooking_ as BookingInfoModel

                                                                    ConnectionHolder.getUpsellList(
                                                                            this@NewInboxActivity,
                                                                            prefs,
                                                                            pnr,
                                                                            object : ConnectionCallBack.GetObjectCallBack{
                                                                                override fun onResult(result: ConnectionHolder.ConnResult?, message: String?, upsellModel_: Any?) {
                                                                                    // Runs before the result check, so the spinner is
                                                                                    // hidden on both success and failure.
                                                                                    hideProgress()

                                                                                    LogHelper.debug("get Upsell list ")

                                                                                    if (result == ConnectionHolder.ConnResult.SUCCESS) {
                                                                                        // The upsell response arrives as a separate
                                                                                        // BookingInfoModel. The code below fills it with
                                                                                        // fields taken from the fetched booking.
                                                                                        val upsellModel = upsellModel_ as BookingInfoModel

                                                                                        upsellModel.setRecordLocator(pnr)

                                                                                        // Falls back to "MYR" when no currency preference is
                                                                                        // stored.
                                                                                        val currencyPrefer = prefs.getString("currencyPrefer", "MYR")

                                                                                        // Any preference other than INR, ignoring case,
                                                                                        // becomes the converted currency. For INR the
                                                                                        // booking's original currency is used. So "usd"
                                                                                        // gives "usd", and "inr" gives the booking's own
                                                                                        // code.
                                                                                        if (!"INR".equals(currencyPrefer!!, true)) {
                                                                                            upsellModel.setCurrencyCodeConverted(prefs.getString("currencyPrefer", "MYR"))
                                                                                        } else {
                                                                                            upsellModel.setCurrencyCodeConverted(bookingItem.getCurrencyCodeOriginal())
                                                                                        }

                                                                                        upsellModel.setCurrencyCodeOriginal(bookingItem.getCurrencyCodeOriginal())
                                                                                        upsellModel.journeyList = bookingItem.journeyList
                                                                                        upsellModel.setPassengerInfo(bookingItem.getPassengerInfo())
                                                                                        upsellModel.setPaymentTnc(bookingItem.getPaymentTnc())

                                                                                        LogHelper.debug("Currency code: ${upsellModel.getCurrencyCodeOriginal()}")

                                                                                        // The booking's original total is stored as a
                                                                                        // string, written synchronously before the next
                                                                                        // screen starts.
                                                                                        prefs.edit()
                                                                                            .putString("upsell_ori_total", bookingItem.getTotalCost().toString())
                                                                                            .commit()

                                                                                        val intent = Intent(this@NewInboxActivity, MainActivity::class.java)
                                                                                        val bundle = Bundle()

                                                                                        // putSerializable needs BookingInfoModel to be
                                                                                        // Serializable for the model to travel in the
                                                                                        // intent.
                                                                                        bundle.putSerializable("upsell", upsellModel)
                                                                                        bundle.putBoolean("isUpsell", true)
                                                                                        // Taken from the tapped row in the captured list.
                                                                                        bundle.putInt("isReturn", list[position].getIsReturn())
                                                                                        intent.putExtras(bundle)

                                                                                        // Request code 32. finish closes the inbox right
                                                                                        // after the launch.
                                                                                        startActivityForResult(intent, 32)
                                                                                        finish()
                                                                                    } else {
                                                                                        hideProgress()
                                                                                        showErrorMessage(message)
                                                                                    }
                                                                                }
                                                                            })
                                                                } else {
                                                                    hideProgress()
                                                                    showErrorMessage(message)
                                                                }
                                                            }
                                                        }
                                                )
                                            } else {
                                                hideProgress()
                                                showErrorMessage(message)
                                            }
                                        }
                                    }
                                )
                            }

                            // Runs at once after the tap, before any network callback, so the
                            // selection change is redrawn right away.
                            adapter.notifyDataSetChanged()
                        }
                    }
            )

            // The adapter is replaced on each run of the runnable, which drops the previous
            // selection state.
            findViewById<RecyclerView>(R.id.list_view_container).adapter = inboxAdapter
            inboxAdapter.notifyDataSetChanged()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Bridge stores the annotated state after the platform has written its own.
        Bridge.saveInstanceState(this, outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // State is restored before the layout and lists are set up, so the fields hold their saved
        // values.
        Bridge.restoreInstanceState(this, savedInstanceState)
        setContentView(R.layout.common_list_view_layout)

        setupActionBar()
        updateTitle(getString(R.string.index_title_a16))
        findViewById<RelativeLayout>(R.id.leftButton_close).visibility = View.VISIBLE
        hideAllActionButton()

        // Fills `items` before the delayed runnable replaces it with its own copy.
        items = SQLhelper.getInstance().notificationList

        handler = Handler()
        // Delays the first list build by 200 ms on this activity's handler.
        handler.postDelayed(updateRunnable, 200)

        // Swiping a row to the left deletes the notification and paints a red delete background
        val simpleItemTouchCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The adapter position at swipe time is used for both the adapter and `items`.
                val position = viewHolder.adapterPosition
                val delNotifPos = position

                if (direction == ItemTouchHelper.LEFT) {
                    inboxAdapter.removeItem(delNotifPos)
                    // removeAt returns the removed model, and its id is deleted from the database.
                    // This keeps list, adapter and storage in step only while they share one
                    // order.
                    SQLhelper.getInstance().deleteNotification(items.removeAt(delNotifPos).getId())

                    // Only shows the empty container once the last row is gone. The list view
                    // itself is left visible.
                    if (inboxAdapter.itemCount == 0) {
                        findViewById<RelativeLayout>(R.id.emptyNotifContainer).visibility = View.VISIBLE
                    }
                }
            }

            override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float
                                     , dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                // Custom drawing applies only while a swipe is in progress. Other action states go
                // straight to the default drawing.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    val itemView = viewHolder.itemView
                    val height = itemView.bottom.toFloat() - itemView.top.toFloat()
                    // The icon size is one third of the row height. For a 90 px row, width is 30,
                    // and the icon spans right−60 to right−30 across and top+30 to bottom−30 down,
                    // a 30×30 square.
                    val width = height / 3

                    // A negative dX means a leftward swipe, the only direction enabled in the
                    // callback constructor.
                    if (dX < 0) {
                        paint.color = Color.parseColor("#D32F2F")
                        // Fills only the gap the row has uncovered, from the row's right edge
                        // moved by dX to its original right edge.
                        val background = RectF(itemView.right.toFloat() + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
                        canvas.drawRect(background, paint)
                        // The bitmap is decoded again on every frame the swiped row is drawn.
                        val icon = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.ic_delete)
                        val icon_dest = RectF(itemView.right.toFloat() - 2 * width, itemView.top.toFloat() + width, itemView.right.toFloat() - width, itemView.bottom.toFloat() - width)
                        canvas.drawBitmap(icon, null, icon_dest, paint)
                    }
                }
                // The default implementation moves the row by dX after the background and icon are
                // painted beneath it.
                super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Returning false, with no drag directions enabled, means rows are never
                // reordered.
                return false
            }
        }

        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        // Attached to the same RecyclerView that updateRunnable fills later.
        itemTouchHelper.attachToRecyclerView(findViewById(R.id.list_view_container))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the state Bridge kept for this activity once it is destroyed.
        Bridge.clear(this)
    }

    companion object { }
}
