/*
 * Handles clicks on the subscribe screen. Option 0 or 1 starts a purchase of one product through
 * the activity. Any other option logs a close event, updates two preference entries and finishes
 * the activity with result -100. On that close path, while the stored close flag still reads false
 * (the first close) it stores true and the current time in milliseconds; otherwise it reads the
 * stored time and replaces it with now when the date helper reports it expired. Each preference
 * read or write picks its typed branch by comparing Kotlin class references.
 */
package app.subscribe;

import android.content.SharedPreferences;
import android.view.View;

import com.ts.lib.billing.SubscribeActivity;

import app.core2.Analytics;
import app.core2.DisplayMetricsHelper;

import prefs.PreferencesProvider;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

// Handles the subscribe screen's two plan buttons (options 0 and 1) and its close button (any other option).
public final class PlanClickListener implements View.OnClickListener {

    /**
     * Screen that receives the purchase call or is finished; fixed at construction.
     */
    public final SubscribeActivity activity;
    /**
     * Selects the action: 0 and 1 pick a plan, and every other value means close.
     */
    public final int option;

    /**
     * Stores both arguments as given, with no checks of its own.
     */
    public PlanClickListener(SubscribeActivity subscribeActivity, int option) {
        this.option = option;
        this.activity = subscribeActivity;
    }

    /**
     * Runs one of three actions per click. Each branch first checks that the activity is non-null,
     * so a listener built with null fails at click time rather than at construction.
     */
    @Override
    public final void onClick(View view) {
        switch(this.option) {
            case 0:
                final int seasonIndex = SubscribeActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Passes index 0 with its product id; what the purchase does next is decided by
                // the activity's buyProduct.
                this.activity.buyProduct(0, "seasonpla");
                break;
            case 1:
                final int baseIndex = SubscribeActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Same call for the second plan: index 1 with its own product id.
                this.activity.buyProduct(1, "baseplan");
                break;
            default:
                final int closeIndex = SubscribeActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Logged before any preference work, so every close is reported even when
                // preferences are unavailable.
                Analytics.logEvent("SU_close_subscription", null);
                // Default for the close flag; comparing the value read against it below decides
                // between the first close and a later close.
                Boolean closedDefault = false;
                // May return null. Every read and write below is guarded, so in that case values
                // stay null and writes are skipped.
                SharedPreferences sp = PreferencesProvider.getPreferences();
                Object closed = null;
                // Typed preference read: the branch is picked by comparing the value's class with each supported type
                if (Intrinsics.areEqual(
                    Reflection.getOrCreateKotlinClass(Boolean.class),
                    Reflection.getOrCreateKotlinClass(String.class))) {
                    // Kotlin class references for a boxed type and its primitive compare equal.
                    // For a Boolean value this String branch, and the Integer, Float and Long
                    // branches, never match; only the Boolean.TYPE branch below runs.
                    if (sp != null) {
                        closed = sp.getString("pref.subscribe_close", (Object) closedDefault instanceof String ? (String)(Object)closedDefault : null);
                    }
                    if (!(closed instanceof Boolean)) {
                        closed = null;
                    }
                    closed = (Boolean) closed;
                } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Boolean.class), Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    if (sp != null) {
                        Integer defaultInt = (Object) closedDefault instanceof Integer ? (Integer)(Object)closedDefault : null;
                        closed = sp.getInt(
                                "pref.subscribe_close", defaultInt == null ? 0 : ((int)defaultInt)
                        );
                    }
                    if (!(closed instanceof Boolean)) {
                        closed = null;
                    }
                    closed = (Boolean) closed;
                } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Boolean.class), Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    if (sp != null) {
                        Float defaultFloat = (Object) closedDefault instanceof Float ? (Float)(Object)closedDefault : null;
                        closed = sp.getFloat(
                                "pref.subscribe_close", defaultFloat == null ? 0f : ((float)defaultFloat)
                        );
                    }
                    if (!(closed instanceof Boolean)) {
                        closed = null;
                    }
                    closed = (Boolean) closed;
                } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Boolean.class), Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                    if (sp != null) {
                        // A missing key yields false, which leads to the first-close path.
                        // getBoolean throws ClassCastException if the key holds a value that is
                        // not a boolean.
                        closed = sp.getBoolean("pref.subscribe_close", false);
                    }
                    // Keeps the result only if it is a Boolean; with no preferences, closed stays
                    // null.
                    closed = (Boolean)(closed instanceof Boolean ? closed : null);
                } else if (!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Boolean.class), Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    // Fallback for a type no branch handles: the default is used as is.
                    closed = closedDefault;
                } else {
                    if (sp != null) {
                        Long defaultLong = (Object) closedDefault instanceof Long ? (Long)(Object)closedDefault : null;
                        closed = sp.getLong(
                                "pref.subscribe_close", defaultLong == null ? 0L : ((long)defaultLong)
                        );
                    }
                    if (!(closed instanceof Boolean)) {
                        closed = null;
                    }
                    closed = (Boolean) closed;
                }
                // True only when the stored flag reads false. A null read (no preferences) is not
                // equal to false, so it takes the later-close path, where the close time then
                // reads as 0.
                if (Intrinsics.areEqual(closed, closedDefault)) {
                    // First close: remember that the screen was closed and when
                    Boolean closedFlag = true;
                    // Each write opens a fresh editor and applies it, so the flag and the time are
                    // stored as two separate edits. apply updates the in-memory values at once and
                    // writes to disk in the background.
                    SharedPreferences sp4 = PreferencesProvider.getPreferences();
                    SharedPreferences.Editor editor0 = null;
                    if (sp4 != null) {
                        editor0 = sp4.edit();
                    }
                    SharedPreferences.Editor editor1;
                    if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Boolean.class), Reflection.getOrCreateKotlinClass(String.class))) {
                        if (editor0 != null) {
                            editor1 = editor0.putString("pref.subscribe_close", (String)(Object)closedFlag);
                            if (editor1 != null) {
                                editor1.apply();
                            }
                        }
                    } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Boolean.class), Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                        if (editor0 != null) {
                            editor1 = editor0.putInt("pref.subscribe_close", (Integer)(Object)closedFlag);
                            if (editor1 != null) {
                                editor1.apply();
                            }
                        }
                    } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Boolean.class), Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                        if (editor0 != null) {
                            editor1 = editor0.putFloat("pref.subscribe_close", (Float)(Object)closedFlag);
                            if (editor1 != null) {
                                editor1.apply();
                            }
                        }
                    } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Boolean.class), Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                        if (editor0 != null) {
                            // Writes true, so the next close takes the other path. As with the
                            // read, only this Boolean.TYPE branch matches.
                            editor1 = editor0.putBoolean("pref.subscribe_close", true);
                            if (editor1 != null) {
                                editor1.apply();
                            }
                        }
                    } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Boolean.class), Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                        if (editor0 != null) {
                            editor1 = editor0.putLong("pref.subscribe_close", (Long)(Object)closedFlag);
                            if (editor1 != null) {
                                editor1.apply();
                            }
                        }
                    }
                    // Current time as milliseconds since the epoch, stored as a long.
                    Long closeTime = new Date().getTime();
                    SharedPreferences sp2 = PreferencesProvider.getPreferences();
                    SharedPreferences.Editor editor2 = null;
                    if (sp2 != null) {
                        editor2 = sp2.edit();
                    }
                    if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Long.class), Reflection.getOrCreateKotlinClass(String.class))) {
                        if (editor2 != null) {
                            editor1 = editor2.putString("pref.subscribe_close_time", (String)(Object)closeTime);
                            if (editor1 != null) {
                                editor1.apply();
                            }
                        }
                    } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Long.class), Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                        if (editor2 != null) {
                            editor1 = editor2.putInt("pref.subscribe_close_time", (Integer)(Object)closeTime);
                            if (editor1 != null) {
                                editor1.apply();
                            }
                        }
                    } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Long.class), Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                        if (editor2 != null) {
                            editor1 = editor2.putFloat("pref.subscribe_close_time", (Float)(Object)closeTime);
                            if (editor1 != null) {
                                editor1.apply();
                            }
                        }
                    } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Long.class), Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                        if (editor2 != null) {
                            editor1 = editor2.putBoolean("pref.subscribe_close_time", (Boolean)(Object)closeTime);
                            if (editor1 != null) {
                                editor1.apply();
                            }
                        }
                    } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Long.class), Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                        if (editor2 != null) {
                            // Long.class and Long.TYPE compare equal as Kotlin classes, so this
                            // putLong branch is the one that runs.
                            editor1 = editor2.putLong("pref.subscribe_close_time", closeTime);
                            if (editor1 != null) {
                                editor1.apply();
                            }
                        }
                    }
                }
                else {
                    // Default for the time read; a missing key yields 0.
                    Long storedTime = 0L;
                    SharedPreferences sp3 = PreferencesProvider.getPreferences();
                    Object storedValue = null;
                    if (Intrinsics.areEqual(
                        Reflection.getOrCreateKotlinClass(Long.class),
                        Reflection.getOrCreateKotlinClass(String.class))) {
                        if (sp3 != null) {
                            storedValue = sp3.getString(
                                    "pref.subscribe_close_time", (Object) storedTime instanceof String ? (String)(Object)storedTime : null
                            );
                        }
                        // Keeps only Long results; anything else is dropped to null.
                        if (!(storedValue instanceof Long)) {
                            storedValue = null;
                        }
                    } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Long.class), Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                        if (sp3 != null) {
                            Integer defaultInt = (Object) storedTime instanceof Integer ? (Integer)(Object)storedTime : null;
                            storedValue = sp3.getInt(
                                    "pref.subscribe_close_time", defaultInt == null ? 0 : ((int)defaultInt)
                            );
                        }
                        if (!(storedValue instanceof Long)) {
                            storedValue = null;
                        }
                    } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Long.class), Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                        if (sp3 != null) {
                            Float defaultFloat = (Object) storedTime instanceof Float ? (Float)(Object)storedTime : null;
                            storedValue = sp3.getFloat(
                                    "pref.subscribe_close_time", defaultFloat == null ? 0f : ((float)defaultFloat)
                            );
                        }
                        if (!(storedValue instanceof Long)) {
                            storedValue = null;
                        }
                    } else if (!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Long.class), Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                        if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Long.class), Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            if (sp3 != null) {
                                // This is the branch that runs for a Long value. getLong returns
                                // the stored milliseconds, or 0 when the key is missing, and
                                // throws ClassCastException if the key holds a value that is not a
                                // long.
                                storedValue = sp3.getLong(
                                        "pref.subscribe_close_time", storedTime != null ? storedTime.longValue() : 0L
                                );
                            }
                            if (!(storedValue instanceof Long)) {
                                storedValue = null;
                            }
                        }
                    }
                    else {
                        if (sp3 != null) {
                            // Reached only if Long matched Boolean.TYPE, which it does not.
                            storedValue = sp3.getBoolean("pref.subscribe_close_time", false);
                        }
                        if (!(storedValue instanceof Long)) {
                            storedValue = null;
                        }
                    }

                    // A missing or non-Long close time is passed as 0. A close time from an
                    // earlier day is reset to now, so the gate skips the paywall for the rest of
                    // today; a close time of today stays unchanged.
                    if (DisplayMetricsHelper.isExpired(storedValue != null ? ((long)((Long)storedValue)) : 0L)) {
                        // Overwrites the stored close time with now, through the same single
                        // matching putLong branch used on the first close.
                        Long closeTime = new Date().getTime();
                        SharedPreferences sp2 = PreferencesProvider.getPreferences();
                        SharedPreferences.Editor editor2 = null;
                        if (sp2 != null) {
                            editor2 = sp2.edit();
                        }
                        SharedPreferences.Editor editor1;
                        if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Long.class), Reflection.getOrCreateKotlinClass(String.class))) {
                            if (editor2 != null) {
                                editor1 = editor2.putString("pref.subscribe_close_time", (String)(Object)closeTime);
                                if (editor1 != null) {
                                    editor1.apply();
                                }
                            }
                        } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Long.class), Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            if (editor2 != null) {
                                editor1 = editor2.putInt("pref.subscribe_close_time", (Integer)(Object)closeTime);
                                if (editor1 != null) {
                                    editor1.apply();
                                }
                            }
                        } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Long.class), Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            if (editor2 != null) {
                                editor1 = editor2.putFloat("pref.subscribe_close_time", (Float)(Object)closeTime);
                                if (editor1 != null) {
                                    editor1.apply();
                                }
                            }
                        } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Long.class), Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                            if (editor2 != null) {
                                editor1 = editor2.putBoolean("pref.subscribe_close_time", (Boolean)(Object)closeTime);
                                if (editor1 != null) {
                                    editor1.apply();
                                }
                            }
                        } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Long.class), Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            if (editor2 != null) {
                                editor1 = editor2.putLong("pref.subscribe_close_time", closeTime);
                                if (editor1 != null) {
                                    editor1.apply();
                                }
                            }
                        }
                    }
                }

                // -100 differs from the platform's RESULT_OK (-1) and RESULT_CANCELED (0), so the
                // launching screen can tell this close apart from those. It is set before finish
                // so that it is delivered.
                this.activity.setResult(((int)-100));
                // Ends the screen on every close path, whether or not preferences were available.
                this.activity.finish();
                break;
        }
    }
}
