/*
 * Binds a list of question records into cards in a RecyclerView and turns taps on a card into
 * callbacks on a listener supplied by the host. onCreateViewHolder inflates the card layout, the
 * ViewHolder caches its views and wires the answer and like taps, and onBindViewHolder fills in
 * the text, status colour, time and like state, then attaches the accept, decline and
 * status-change taps. Apart from toggling GlobalStaticData.isBind while binding, the adapter only
 * reads the shared list and the user role, and passes every change to RecycleInterfaceListner by
 * adapter position. A static helper animates a TextView between one line and a given line count,
 * and a private formatter turns the sent date into an HH:mm string.
 */
package com.dallara.hpm.hypertalk_meeting_android.models.Adapters;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.models.QuestionModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Positions handed to the listener index into questionList, so the host must change that same list
 * and notify the adapter for rows and callbacks to stay in step.
 */
public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.ViewHolder> {

    List<QuestionModel> questionList;
    /**
     * Tag used for the error-level log lines written on every bind.
     */
    public String TAG = "QuestionAdapter";


    Context mContext;
    RecycleInterfaceListner recycleInterfaceListner;

    /**
     * The list is kept by reference, not copied, so later changes made by the caller are what
     * getItemCount and binding see.
     */
    public QuestionsAdapter(Context context, List<QuestionModel> qList, RecycleInterfaceListner rli) {
        mContext = context;
        questionList = qList;
        recycleInterfaceListner = rli;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.questions_card_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // isBind is true only while this method fills the holder and is set back to false on its
        // last line.
        GlobalStaticData.isBind = true;
        QuestionModel questionsModel = questionList.get(position);

        holder.setQuestion(questionsModel.getQuestionText());
        holder.setUsername(questionsModel.getSenderName());
        holder.setStatus(questionsModel.getStatus());
        // The raw sent date is reduced to an HH:mm string by questionDate before it reaches the
        // view.
        holder.setDate(questionDate(questionsModel.getSentDate()));
        holder.setCounter(String.valueOf(questionsModel.getLikeCounter()));
        holder.setQuestionsPresenterInitials(questionsModel.getInitials());
        holder.setAcceptedLayout(questionsModel.getAccepted());
        // The answer button shows only for a non-null, non-empty answer; INVISIBLE rather than
        // GONE keeps its space, so the bottom row does not shift between cards.
        if (!(questionsModel.getAnswer() == null || questionsModel.getAnswer().isEmpty())) {
            holder.relativeQuestionLayout.setVisibility(View.VISIBLE);
        } else {
            holder.relativeQuestionLayout.setVisibility(View.INVISIBLE);
        }

        Logger.LogError(TAG, "Is Like: " + questionList.get(position).isLike());
        Logger.LogError(TAG, "QuestionModel: " + questionsModel.toString());
        // A liked question gets the black icon and an unliked one the blue icon; both branches set
        // it because holders are recycled and would otherwise keep the previous row's icon.
        if (questionList.get(position).isLike()) {
            holder.likeButton.setImageResource(R.drawable.like_black);
        } else {
            holder.likeButton.setImageResource(R.drawable.like_blue);
        }

        // These listeners are replaced on each bind and read the position at tap time, so a holder
        // reused for another row reports that row.
        holder.accept_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleInterfaceListner.acceptQuestion(holder.getAdapterPosition());

            }
        });
        holder.decline_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleInterfaceListner.declineQuestion(holder.getAdapterPosition());
            }
        });
        holder.bottom_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a role equal to "moderator" triggers a status change; taps from any other
                // role do nothing.
                if (GlobalStaticData.userParameters.getRole().equals("moderator")) {
                    recycleInterfaceListner.changeQuestionStatus(holder.getAdapterPosition());
                }
            }
        });
        GlobalStaticData.isBind = false;
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView userName;
        public final TextView textOfQuestion;
        public final TextView statusOfQuestion;
        public final TextView dataOfQuestion;
        public final TextView likeCounter;
        public final RelativeLayout relativeQuestionLayout;
        public final ImageView likeButton;
        public final RelativeLayout relativeLikeButton;
        public final TextView questionsPresenterInitials;
        public final RelativeLayout accept_question, decline_question, bottom_row;
        public final LinearLayout has_response, pending_response, card_container;
        public final RelativeLayout bottomRow;
        public boolean isExpanded;
        public int lineCount;
        public final RelativeLayout question;

        public ViewHolder(View itemView) {
            super(itemView);
            bottomRow = itemView.findViewById(R.id.bottom_row);
            userName = itemView.findViewById(R.id.question_user_name);
            textOfQuestion = itemView.findViewById(R.id.question_text);
            relativeLikeButton = itemView.findViewById(R.id.bottom_row_like_button_relative);
            relativeQuestionLayout = itemView.findViewById(R.id.bottom_row_question_button_relative);
            accept_question = itemView.findViewById(R.id.accept_question);
            decline_question = itemView.findViewById(R.id.decline_question);
            bottom_row = itemView.findViewById(R.id.bottom_row);
            has_response = itemView.findViewById(R.id.has_response);
            pending_response = itemView.findViewById(R.id.pending_response);
            card_container = itemView.findViewById(R.id.card_container);
            questionsPresenterInitials = itemView.findViewById(R.id.questions_presenter_avatar_initials);
            statusOfQuestion = itemView.findViewById(R.id.status_of_question);
            dataOfQuestion = itemView.findViewById(R.id.question_time);
            likeButton = itemView.findViewById(R.id.like_button);
            likeCounter = itemView.findViewById(R.id.like_counter);

            // Raised above their siblings so the counter and icon draw on top of the like button's
            // container.
            likeCounter.bringToFront();
            likeButton.bringToFront();

            question = itemView.findViewById(R.id.expandable_relative_layout);

            // Listeners set here are attached once per holder; the NO_POSITION check ignores taps
            // on a row that is being removed or is not yet laid out.
            relativeQuestionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    recycleInterfaceListner.showAnswer(questionList.get(getAdapterPosition()).getQuestionText(), questionList.get(getAdapterPosition()).getAnswer());
                }
            });

            relativeLikeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Declined questions cannot be liked or unliked.
                    if (questionList.get(getAdapterPosition()).getStatus().equals("declined")) {
                        return;
                    }
                    // Both branches call likeQuestion, and only the flag passed to likeStatus
                    // differs, being the opposite of the current state: a liked row sends false,
                    // an unliked row sends true.
                    if (questionList.get(getAdapterPosition()).isLike()) {
                        recycleInterfaceListner.likeQuestion(getAdapterPosition());
                        recycleInterfaceListner.likeStatus(false, getAdapterPosition());
                    } else {
                        recycleInterfaceListner.likeQuestion(getAdapterPosition());
                        recycleInterfaceListner.likeStatus(true, getAdapterPosition());
                    }

                }
            });

        }

        /**
         * The pending controls appear only when isAccepted is 0 and the user is a moderator; every
         * other case shows the response area instead.
         */
        private void setAcceptedLayout(int isAccepted) {
            if (isAccepted == 0 && GlobalStaticData.userParameters.getRole().equals("moderator")) {
                pending_response.setVisibility(View.VISIBLE);
                has_response.setVisibility(View.GONE);
            } else {
                pending_response.setVisibility(View.GONE);
                has_response.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Posted so it runs after the next layout pass, when getLineCount reflects the laid-out
         * text; the full count is stored before the view is collapsed to one line.
         */
        private void countLines(TextView tv) {
            tv.post(() -> {
                // Remember the full line count, then collapse to a single line.
                lineCount = tv.getLineCount();
                tv.setSingleLine(true);
            });
        }


        /**
         * A null value leaves whatever initials the recycled view last showed.
         */
        public void setQuestionsPresenterInitials(String initials) {
            if (initials == null)
                return;
            questionsPresenterInitials.setText(initials);
        }


        public void setUsername(String name) {
            if (userName == null)
                return;
            userName.setText(name);
        }

        public void setQuestion(String question) {
            if (textOfQuestion == null)
                return;
            textOfQuestion.setText(question);
        }

        /**
         * Four known status strings set both colour and label; any other value leaves the text and
         * colour from the row this holder last showed.
         */
        public void setStatus(String status) {
            if (statusOfQuestion == null)
                return;
            if (status.equals("answered")) {
                statusOfQuestion.setTextColor(Color.parseColor("#4CAF50"));
                statusOfQuestion.setText("Answered");
            } else if (status.equals("declined")) {
                statusOfQuestion.setTextColor(Color.parseColor("#F44336"));
                statusOfQuestion.setText("Declined");
            } else if (status.equals("waitingforanswer")) {
                statusOfQuestion.setTextColor(Color.parseColor("#01579B"));
                statusOfQuestion.setText("Waiting for answer");
            } else if (status.equals("ongoing")) {
                statusOfQuestion.setTextColor(Color.parseColor("#FFC107"));
                statusOfQuestion.setText("Ongoing");
            }

        }

        public void setDate(String date) {
            if (dataOfQuestion == null)
                return;
            dataOfQuestion.setText(date);
        }

        public void setCounter(String counter) {
            likeCounter.setText(counter);
        }

    }

    /**
     * Animates the view's height from its current height to lines times the line height plus 10
     * pixels when expanding, or to one line height when collapsing; with a line height of 40 and
     * lines of 3, expanding ends at 130. Multi-line mode turns on when an expansion starts, and
     * single-line mode only when a collapse ends, so text is not cut to one line while the view is
     * still tall.
     */
    public static void expand(final TextView textView, int duration,
                              final boolean isExpanded, final int lines) {

        // Expands when the flag is false, collapses to one line otherwise.
        final boolean expand = !isExpanded;
        int prevHeight = textView.getHeight();

        int height;
        if (expand) {
            int size = View.MeasureSpec.getSize(0);
            textView.measure(size, size);
            height = textView.getLineHeight() * lines + 10;
        } else {
            height = textView.getLineHeight();
        }

        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, height);
        valueAnimator.addUpdateListener(animation -> {
            // Each frame writes the animated value as a fixed pixel height and requests a new
            // layout so the change is drawn.
            textView.getLayoutParams().height = (int) animation.getAnimatedValue();
            textView.requestLayout();
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (expand) {
                    textView.setSingleLine(false);
                    textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!expand) {
                    textView.setSingleLine(true);
                    // Restores WRAP_CONTENT after the collapse so the view is no longer pinned to
                    // the last animated pixel height.
                    textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();

    }

    /**
     * Implemented by the host; every callback except showAnswer receives an adapter position,
     * while showAnswer receives the question and answer text directly.
     */
    public interface RecycleInterfaceListner {
        void acceptQuestion(int position);

        void declineQuestion(int position);

        void likeQuestion(int position);

        void showAnswer(String questionText, String answerText);

        void likeStatus(Boolean isLike, int position);

        void changeQuestionStatus(int position);
    }

    /**
     * Tries the value first as epoch milliseconds, formatted in the device's default time zone,
     * e.g. "0" becomes the local time of the epoch. If that fails, it parses a timestamp with
     * milliseconds and a literal Z as UTC and again prints local HH:mm. If both fail, it returns
     * the current local time rather than an empty string.
     */
    private String questionDate(String sentDate) {
        try {
            Date parsedDate = new Date(Long.parseLong(sentDate));
            return new SimpleDateFormat("HH:mm").format(parsedDate);
        } catch (Exception e) {
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            inFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat outFormat = new SimpleDateFormat("HH:mm");
            Date date;
            try {
                date = inFormat.parse(sentDate);
                return outFormat.format(date);
            } catch (ParseException parseException) {
                parseException.printStackTrace();
                return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            }
        }
    }

}
