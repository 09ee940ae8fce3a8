/*
 * Keeps a long count between minNumber and maxNumber and shows it in an EditText between two
 * buttons. Button colours mark whether a step is still possible. Clicks, typing and setters all
 * write text to the field, which fires the text watcher. The watcher compares the new text with
 * lastText, so each distinct value reaches the NumberChanged callback once. isFirst lets
 * setNumber(int) skip one watcher pass. At construction, notifyChanged runs before the watcher is
 * attached and while lastText is null, so the starting "1" reports nothing and only becomes
 * lastText.
 */
package me.privifen.devlibraries.view.viewcomponent;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import me.privifen.devlibraries.R;

/**
 * Plus and minus buttons around an editable count; number is the working value and lastText the
 * last text seen.
 */
public class NumberPicker extends FrameLayout {

    Button btnDecrease;

    EditText edittextContent;

    Button btnIncrease;


    private String lastText;

    public NumberPicker(Context context) {
        super(context);
        init();
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private long number = 1;
    private long maxNumber = Long.MAX_VALUE;
    private long minNumber = 1;
    private boolean isFirst = false;

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_numberpicker, this);
        btnDecrease = (Button) view.findViewById(R.id.btn_decrease);
        edittextContent = (EditText) view.findViewById(R.id.edittext_content);
        btnIncrease = (Button) view.findViewById(R.id.btn_increase);
        notifyChanged();
        btnDecrease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping writes text, so the watcher parses the new value and reports it. For
                // example, 3 goes to 2 and the callback gets "2".
                if (number != minNumber || maxNumber == Long.MIN_VALUE) {
                    number--;
                    btnDecrease.setTextColor(getResources().getColor(R.color.colorAccent));
                    btnIncrease.setTextColor(getResources().getColor(R.color.colorAccent));
                    edittextContent.setText(number + "");
                    if (number == minNumber && maxNumber != Long.MIN_VALUE) {
                        btnDecrease.setTextColor(getResources().getColor(R.color.color_numberpicker_unable));
                    }
                }
            }
        });
        btnIncrease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (number != maxNumber || maxNumber == Long.MAX_VALUE) {
                    // Going from 1 to 2 with max 10: setText fires the watcher, which reports "2"
                    // and stores it as lastText. notifyChanged then writes "2" again, which
                    // matches lastText, so nothing is reported twice.
                    number++;
                    btnIncrease.setTextColor(getResources().getColor(R.color.colorAccent));
                    edittextContent.setText(number + "");
                    notifyChanged();
                    if (number == maxNumber && maxNumber != Long.MAX_VALUE) {
                        btnIncrease.setTextColor(getResources().getColor(R.color.color_numberpicker_unable));
                    }
                }
            }
        });

        edittextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The first text change after setNumber(int) is ignored, so programmatic text does
                // not call back.
                if (isFirst) {
                    isFirst = false;
                } else {
                    // Clearing the field puts minNumber back into it and makes that the number.
                    if (s.length() == 0) {
                        edittextContent.setText(minNumber + "");
                        number = minNumber;
                        if (numberChanged != null) {
                            numberChanged.onChanged(number + "");
                        }
                    } else {
                        try {
                            // Only text that differs from lastText is parsed, so the same text
                            // twice reports once. A value outside minNumber..maxNumber puts
                            // lastText back.
                            if (lastText != null && !lastText.equals(edittextContent.getText().toString())) {
                                // Range check with min 1, max 10 and lastText "3": typing "30"
                                // parses to 30, which is above 10, so "3" is restored.
                                long value = Long.parseLong(edittextContent.getText().toString());
                                if (value < minNumber || value > maxNumber) {
                                    edittextContent.setText(lastText);
                                    return;
                                }
                                number = value;
                                if (numberChanged != null) {
                                    numberChanged.onChanged(number + "");
                                }
                            }
                        } catch (NumberFormatException e) {

                        } finally {
                            lastText = edittextContent.getText().toString();
                        }

                    }
                }
            }
        });

        btnIncrease.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Out of range falls back to minNumber.
     */
    public void setNumber(int number) {
        isFirst = true;
        if (number >= minNumber && number <= maxNumber) {
            // lastText takes the new value, so the text notifyChanged writes does not call back.
            lastText = number + "";
            this.number = number;
            notifyChanged();
        } else {
            this.number = minNumber;
            edittextContent.setText(minNumber + "");
        }
    }

    /**
     * Decrease looks enabled only above minNumber.
     */
    private void notifyChanged() {
        edittextContent.setText(number + "");
        // Runs on every call, so the decrease colour tracks number whenever it is rewritten.
        if (number > minNumber) {
            btnDecrease.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            btnDecrease.setTextColor(getResources().getColor(R.color.color_numberpicker_unable));
        }
        if (edittextContent.getText().toString().equals("")) {
            edittextContent.setText(minNumber + "");
            number = minNumber;
            if (numberChanged != null) {
                numberChanged.onChanged(number + "");
            }
        } else {
            try {
                // Reports only when the written text differs from lastText. A caller that already
                // updated lastText gets no callback.
                if (lastText != null && !lastText.equals(edittextContent.getText().toString())) {
                    number = Long.parseLong(edittextContent.getText().toString());
                    if (numberChanged != null) {
                        numberChanged.onChanged(number + "");
                    }
                }
            } catch (NumberFormatException e) {

            } finally {
                lastText = edittextContent.getText().toString();
            }

        }
    }

    public void setNumber(String number) {
        // Non-numeric text throws NumberFormatException here. No isFirst is set, so the setText
        // below goes through the watcher and reports when it differs from lastText.
        int tempnumber = Integer.valueOf(number);
        if (tempnumber >= minNumber && tempnumber <= maxNumber) {
            edittextContent.setText(number + "");
            this.number = Integer.valueOf(number);
            notifyChanged();
        } else {
            // Only the field text is set to minNumber here. The watcher then reads it as a new
            // value.
            edittextContent.setText(minNumber + "");
        }
    }

    public void setMaxNumber(int number) {
        // Only stores the bound. The current number and the button colours stay as they are until
        // the next change.
        maxNumber = number;
    }

    public void setMaxNumber(String number) {
        maxNumber = Integer.valueOf(number);
    }

    public void setMinNumber(int number) {
        // Same as the max setters: no clamping or recolouring happens here.
        minNumber = number;
    }

    public void setMinNumber(String number) {
        minNumber = Integer.valueOf(number);
    }

    private NumberChanged numberChanged;

    public interface NumberChanged {
        void onChanged(String value);
    }

    public NumberChanged getNumberChanged() {
        return numberChanged;
    }

    public void setNumberChanged(NumberChanged numberChanged) {
        this.numberChanged = numberChanged;
    }

    /**
     * Returns the field text rather than number, so unparsed text typed by the user shows up here
     * as it is.
     */
    public String getValue() {
        return edittextContent.getText().toString();
    }
}
