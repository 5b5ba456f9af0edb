/*
 * Shows the view model's private chat messages as bubble rows in a RecyclerView. For each row,
 * onBindViewHolder reads the message and the one before it. It decides whether to show a day
 * header, fills in the sender, time and status, then rebuilds the bubble's inner view for the
 * message type and sets up the file icon, progress bar and taps that call openMessage or
 * retryUpload. Timestamps arrive as UTC strings, which getDate parses and which are then shown in
 * the device time zone. Holders are reused, so each bind resets the background, status colour and
 * click listener, and replaces the bubble's children.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat_private

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.models.ChatModel.FileStatus
import com.dallara.hpm.hypertalk_meeting_android.models.ChatModel.MessageType
import com.dallara.hpm.hypertalk_meeting_android.models.PrivateChatModel
import com.dallara.hpm.hypertalk_meeting_android.utilities.RoundedCornerLayout
import com.dallara.hpm.hypertalk_meeting_android.utilities.makeLinkedable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * context is used for resources, inflation and Glide, and viewModel supplies both the message list
 * and the open and retry actions.
 */
class PrivateChatAdapter(
    private val context: Context,
    private val viewModel: PrivateChatViewModelInterface
) : RecyclerView.Adapter<PrivateChatAdapter.ViewHolder>() {

    /**
     * viewType is ignored, so every row inflates the same bubble layout and the message type only
     * changes what goes inside it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.private_message_bubble, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The count is read straight from the view model's list and no copy is kept, so that list and
     * the adapter's notify calls must stay in step.
     */
    override fun getItemCount() = viewModel.messages.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each element is cast to PrivateChatModel, so any other element type throws
        // ClassCastException here.
        val message = viewModel.messages[position] as PrivateChatModel
        // The first row has no previous message, which forces its date header to show.
        val previousMessage = if (position > 0 && (viewModel.messages.size > 1)) {
            viewModel.messages[position - 1] as PrivateChatModel
        } else {
            null
        }

        val backgroundColor = ContextCompat.getColor(context, R.color.sent_message_background)
        val fontColor = ContextCompat.getColor(context, R.color.sent_message_text_color)

        holder.messageLayout.setColor(backgroundColor)
        holder.messageDate.apply {
            // The header shows when the message falls on a later local day than the previous one.
            // For example, 23:50 followed by 00:10 the next night shows a header, but two messages
            // on the same day do not. A null sentDate throws through the double-bang operator.
            visibility = if (previousMessage == null || verifyDate(message.sentDate!!, previousMessage.sentDate!!)
            ) {
                text = getDateString(message.sentDate!!)
                View.VISIBLE
            } else
                View.GONE
        }

        if (message.isMine) {
            // The status enum's name is lowercased in the default locale.
            holder.messageStatus.text = message.messageStatus.toString().toLowerCase(Locale.getDefault())
            holder.messageStatus.visibility = View.VISIBLE
        } else
            holder.messageStatus.visibility = View.GONE

        holder.messageSender.text = HtmlCompat.fromHtml(constructSenderText(message), HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.messageTime.text = getTimeString(message.sentDate!!)
        // The neutral colour is restored on every bind because the ERROR branch paints the status
        // red, and that colour would stay on a reused holder.
        holder.messageStatus.setTextColor(ContextCompat.getColor(context, R.color.name_and_date_color))
        // Clears any listener left from a message that was bound to this holder earlier;
        // constructMessageStatus sets a new one only for the NONE, SUCCESS and ERROR states.
        holder.messageLayout.setOnClickListener(null)

        // Order matters: the bubble content must be added first, because constructMessageStatus
        // looks up ic_download and file_progress inside those new children.
        constructMessageBubbleLayout(holder.messageLayout, message, fontColor)
        constructMessageStatus(holder.messageLayout, message, holder.messageStatus)
    }

    /**
     * Truncates to local midnight in the default time zone, so comparisons and the header text
     * work by calendar day, not by exact instant.
     */
    private fun getCalendarFromDate(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar
    }

    /**
     * Returns true only when the current day is strictly after the previous day; the same day or
     * an earlier day gives false and hides the header.
     */
    private fun verifyDate(chatModelDate: String, prevChatModelDate: String): Boolean {
        val prevCalendar = getCalendarFromDate(getDate(prevChatModelDate))
        val calendar = getCalendarFromDate(getDate(chatModelDate))
        return calendar.after(prevCalendar)
    }

    /**
     * The header text is day, month and year of the truncated local date.
     */
    private fun getDateString(chatModelDate: String): String {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return sdf.format(getCalendarFromDate(getDate(chatModelDate)).time)
    }

    /**
     * Uses a 12-hour clock with an am/pm marker, so 14:05 local time prints as 02:05 followed by
     * the locale's PM marker. The epoch millis Long is passed to format, which accepts a Number.
     */
    private fun getTimeString(chatModelDate: String): String {
        val sdf = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        return sdf.format(getDate(chatModelDate).time)
    }

    /**
     * The pattern needs milliseconds and a literal trailing Z, and is read as UTC; a string in any
     * other shape makes parse throw ParseException.
     */
    private fun getDate(chatModelDate: String): Date {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.parse(chatModelDate)
    }

    private fun constructSenderText(privateChatModel: PrivateChatModel): String {
        // The name colour depends only on whether parentComponent equals "hypertalk".
        val senderColor = if (privateChatModel.parentComponent == "hypertalk")
            R.color.colorPrimary
        else
            R.color.colorAccent
        // Assumes the colour resource's text form is #AARRGGBB. Dropping the first three
        // characters removes the hash and alpha, so "#ff3f51b5" becomes "#3f51b5" for the HTML in
        // the format strings.
        val senderColorHexString = "#${context.resources.getString(senderColor).substring(3)}"

        // Four cases come from private versus public and own versus received. Each format takes
        // the colour first, then the other party's name, except me_to_all, which takes only the
        // colour.
        return when {
            privateChatModel.private ->
                when {
                    privateChatModel.isMine ->
                        String.format(
                            context.getString(R.string.me_to_private),
                            senderColorHexString,
                            privateChatModel.receiverName
                        )
                    else ->
                        String.format(
                            context.getString(R.string.private_to_me),
                            senderColorHexString,
                            privateChatModel.senderName
                        )
                }

            else ->
                when {
                    privateChatModel.isMine ->
                        String.format(
                            context.getString(R.string.me_to_all),
                            senderColorHexString
                        )

                    else ->
                        String.format(
                            context.getString(R.string.other_to_all),
                            senderColorHexString,
                            privateChatModel.senderName
                        )
                }
        }
    }

    /**
     * Text messages never show a status here. For file messages, fileStatus drives the icon, the
     * progress bar, the status text and whether the bubble responds to taps.
     */
    private fun constructMessageStatus(
        messageLayout: RoundedCornerLayout,
        message: PrivateChatModel,
        messageStatus: TextView
    ) {
        when (message.messageType) {
            MessageType.TEXT -> messageStatus.visibility = View.GONE
            else ->
                (messageLayout.findViewById<ImageView>(R.id.ic_download)).let { icon ->
                    when (message.fileStatus) {
                        // Not yet fetched: videos show a play icon and other files a download
                        // icon, and a tap asks the view model to open the message.
                        FileStatus.NONE -> {
                            icon?.setImageResource(
                                when (message.messageType) {
                                    MessageType.VIDEO -> R.drawable.ic_play_circle_outline_black_24dp
                                    else -> R.drawable.ic_file_download_black_24dp
                                }
                            )
                            messageLayout.findViewById<ProgressBar>(R.id.file_progress).visibility = View.GONE
                            messageLayout.setOnClickListener { viewModel.openMessage(message) }
                        }
                        // INVISIBLE rather than GONE keeps the icon's space, so the bubble doesn't
                        // jump. No listener is set, so taps do nothing while a transfer runs.
                        FileStatus.IN_PROGRESS -> {
                            icon?.visibility = View.INVISIBLE
                            val progress = messageLayout.findViewById<ProgressBar>(R.id.file_progress)
                            progress.visibility = View.VISIBLE
                            progress.progress = message.progress
                        }
                        // Done: the status line reappears only for the sender's own messages.
                        FileStatus.SUCCESS -> {
                            icon?.visibility = View.VISIBLE
                            icon?.setImageResource(
                                when (message.messageType) {
                                    MessageType.VIDEO -> R.drawable.ic_play_circle_outline_black_24dp
                                    else -> R.drawable.ic_insert_drive_file_black_24dp
                                }
                            )
                            messageLayout.findViewById<ProgressBar>(R.id.file_progress).visibility = View.GONE
                            if (message.isMine) messageStatus.visibility = View.VISIBLE
                            messageLayout.setOnClickListener { viewModel.openMessage(message) }
                        }
                        // Own failed messages get an upload icon because tapping retries the
                        // upload; received ones get a download icon. The status line shows red
                        // error text in both cases.
                        FileStatus.ERROR -> {
                            icon?.visibility = View.VISIBLE
                            icon?.setImageResource(
                                when (message.isMine) {
                                    true -> R.drawable.ic_file_upload_black_24dp
                                    else -> R.drawable.ic_file_download_black_24dp
                                }
                            )
                            messageLayout.findViewById<ProgressBar>(R.id.file_progress).visibility = View.GONE
                            messageStatus.visibility = View.VISIBLE
                            messageStatus.setTextColor(ContextCompat.getColor(context, R.color.decline_red))
                            messageStatus.text = context.getString(R.string.error)
                            // The model is switched to IN_PROGRESS with progress 0 before the view
                            // model is called, so the next bind of this row shows the progress bar
                            // instead of the error.
                            messageLayout.setOnClickListener {
                                message.progress = 0
                                message.fileStatus = FileStatus.IN_PROGRESS
                                when (message.isMine) {
                                    true -> viewModel.retryUpload(message)
                                    else -> viewModel.openMessage(message)
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Swaps in the child view for the message type and sets the corner radius and horizontal
     * padding around it. Images get a transparent background, no padding and a smaller radius so
     * the picture itself forms the bubble.
     */
    private fun constructMessageBubbleLayout(
        messageLayout: RoundedCornerLayout,
        message: PrivateChatModel,
        textColor: Int
    ) {
        val scaleDensity = context.resources.displayMetrics.density
        messageLayout.setCornerRadius(50f)
        // Each branch of the when over the enum assigns this exactly once, which the val requires.
        val paddingValue: Int
        val messageType = message.messageType
        val view = when (messageType) {
            MessageType.TEXT -> {
                paddingValue = 8
                LayoutInflater.from(context).inflate(R.layout.widget_message_text, null, false).also {
                    val textView: TextView = it.findViewById(R.id.message_text)
                    textView.setTextColor(textColor)
                    textView.minEms = 0
                    textView.text = message.message
                    textView.makeLinkedable()
                }
            }

            MessageType.IMAGE -> {
                messageLayout.setColor(Color.TRANSPARENT)
                paddingValue = 0
                LayoutInflater.from(context).inflate(R.layout.widget_message_image, null, false).also {
                    val imageView = it.findViewById(R.id.image_view) as ImageView

                    // A local file path is used first; otherwise the remote fileLocation is
                    // loaded. Both loads are cached on disk and limited to 800 by 800 pixels.
                    if (message.localFile != null) {
                        val img = File(message.localFile!!)
                        Glide
                            .with(context)
                            .load(img)
                            .placeholder(R.drawable.ht_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(800, 800)
                            .into(imageView)
                    } else {
                        Glide
                            .with(context)
                            .load(message.fileLocation)
                            .placeholder(R.drawable.ht_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(800, 800)
                            .into(imageView)
                    }
                    messageLayout.setCornerRadius(8f)
                }
            }
            // Videos and custom files share one layout and differ only in their starting icon. The
            // icon is tinted with the text colour so it matches the bubble text.
            MessageType.VIDEO -> {
                paddingValue = 8
                LayoutInflater.from(context).inflate(R.layout.widget_message_file, null, false).also {
                    (it.findViewById(R.id.ic_download) as ImageView).setImageResource(R.drawable.ic_play_circle_outline_black_24dp)
                    ImageViewCompat.setImageTintList(
                        it.findViewById(R.id.ic_download),
                        ColorStateList.valueOf(textColor)
                    )
                    (it.findViewById(R.id.file_name) as TextView).text = message.fileName
                    (it.findViewById(R.id.file_name) as TextView).setTextColor(textColor)
                }
            }
            MessageType.CUSTOM_FILE -> {
                paddingValue = 8
                LayoutInflater.from(context).inflate(R.layout.widget_message_file, null, false).also {
                    (it.findViewById(R.id.ic_download) as ImageView).setImageResource(R.drawable.ic_file_download_black_24dp)
                    ImageViewCompat.setImageTintList(
                        it.findViewById(R.id.ic_download),
                        ColorStateList.valueOf(textColor)
                    )
                    (it.findViewById(R.id.file_name) as TextView).text = message.fileName
                    (it.findViewById(R.id.file_name) as TextView).setTextColor(textColor)
                }
            }

        }

        // Converts dp to pixels: 8 dp at density 2.0 gives 16 px, and image bubbles stay at 0.
        val padding = (paddingValue * scaleDensity).toInt()

        messageLayout.setPadding(padding, 0, padding, 0)
        // The bubble may still hold content from a recycled message, so it is emptied before the
        // new view is added.
        messageLayout.removeAllViews()
        messageLayout.addView(view)
        messageLayout.invalidate()
    }

    /**
     * Looks each view up once by id when the holder is created; the binding is used only for its
     * root view.
     */
    inner class ViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        val messageDate: TextView = itemView.findViewById(R.id.message_date)
        val messageSender: TextView = itemView.findViewById(R.id.message_sender)
        val messageTime: TextView = itemView.findViewById(R.id.message_time)
        val messageLayout: RoundedCornerLayout = itemView.findViewById(R.id.message_layout)
        val messageStatus: TextView = itemView.findViewById(R.id.message_status)
    }
}
