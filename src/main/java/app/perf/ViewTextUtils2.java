/*
 * Gathers unrelated static helpers and two callback implementations that share no fields. The
 * three findParagraph methods run the same binary search over an ArrayList of g_2 entries, each
 * keyed on a different pair of bounds. stringHash packs each char's UTF-8 bytes into 32-bit blocks
 * and mixes them. parsePriority converts a value and then validates it through isValidPriority. As
 * StringCallback, onResult flushes the stored trackers and resets them; as TaskActionTransformer,
 * transform hands the action back.
 */
package app.perf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.di8.AppModules;
import app.featureflags.FeatureFlags;
import app.features3.B2cTokenFlag;
import app.photo.PhotoSubTaskModel;
import app.survey.SurveyQuestionDto;
import app.survey.TaskDto;
import app.survey.TaskOptionDto;
import app.survey.task.AnswerType;
import app.survey.task.SurveyQuestionModel;
import app.survey.task.TaskCategory;
import app.survey.task.TaskModel;
import app.survey.task.TaskStatus;
import app.survey.task.TaskSubType;
import app.survey.task.TaskType;

import c20.e_2;
import c20.f_2;
import c20.l_2;
import c20.n_2;
import c20.o_2;

import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity;

import executor.AppExecutor;

import app.helpers.d7_2;
import app.helpers.w0_2;

import imagerecognition.PhotoSubtaskDto;

import kotlin.jvm.internal.Intrinsics;

import p10.c_2;

import session.Session;
import session.SessionData;

import torteza.StringCallback;

import surveymapping.OptionMappers;

import t1.g_2;

import app.survey.task.TaskActionType;

import taskcontext.TaskContext;

import taskflow.TaskActionTransformer;

import tracking.Tracker;
import tracking.TrackerCounter;

import trackingstore.TrackerStore;

import trackingsync.TrackerSync;

import u.r_2;
import u.s_2;

import u10.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Library code merged into ViewTextUtils (Firebase database priorities, Compose text paragraph
 * lookups, a Murmur3 hash, a tracker flush, a Koin module swap): no app file calls it; it stays
 * out of the build.
 */
public final class ViewTextUtils2 implements StringCallback, TaskActionTransformer {
    /**
     * A negative input puts the root of its magnitude in the second argument and 0.0 in the first:
     * -4.0 gives (0.0, 2.0). Zero and positive inputs give (sqrt, 0.0): 9.0 gives (3.0, 0.0).
     */
    public static final r_2 complexSqrt(double curr) {
        if (curr < 0.0) {
            return new r_2(0.0, Math.sqrt(Math.abs(curr)));
        }
        return new r_2(Math.sqrt(curr), 0.0);
    }

    /**
     * Passes only when node.N() is empty and the node is either empty or one of the three listed
     * types; parsePriority relies on this after it has rewritten any l_2.
     */
    public static boolean isValidPriority(n_2 node) {
        return node.N().isEmpty()
                && (node.isEmpty() || node instanceof f_2 || node instanceof c20.r_2 || node instanceof e_2);
    }

    // Murmur3-style 32-bit hash over the UTF-8 encoding of the first length chars of text.
    public static int stringHash(int length, String text) {
        int end = 0 + length;
        int hash = 1;
        int pendingBits = 0;
        int totalBytes = 0;
        int buffer = 0;
        int next;
        for (int index = 0; index < end; index = next) {
            next = index + 1;
            // The loop consumes one char per step, or two for a surrogate pair; next is the index
            // after what was consumed.
            int code = text.charAt(index);
            int codeBits = 8;
            // ASCII keeps codeBits at 8. Two-byte chars are packed low byte first: 'é' (233)
            // becomes 0xC3 then 0xA9, stored as 0xA9 << 8 | 0xC3.
            if (code >= 128) {
                if (code < 2048) {
                    code = (code & 0x3f | 0x80) << 8 | (code >> 6 | 0xc0);
                    codeBits = 16;
                } else if (code >= 55296 && code <= 57343 && next < end) {
                    // A UTF-16 surrogate pair is combined into one code point and written as four
                    // UTF-8 bytes. A surrogate at the last index has no next char, so it falls to
                    // the three-byte branch.
                    int codePoint = (code - 55232 << 10) + (text.charAt(next) & 0x3ff);
                    code = (codePoint & 0x3f | 0x80) << 24 | ((codePoint >> 12 & 0x3f | 0x80) << 8
                            | (codePoint >> 18 | 0xf0) & 0xff
                            | (codePoint >> 6 & 0x3f | 0x80) << 16);
                    codeBits = 32;
                    next++;
                } else {
                    code = (code & 0x3f | 0x80) << 16 | (code >> 12 | 0xe0 | (code >> 6 & 0x3f | 0x80) << 8);
                    codeBits = 24;
                }
            }
            // New bytes are appended above the pendingBits already buffered, so blocks fill in
            // byte order.
            buffer = code << pendingBits | buffer;
            pendingBits += codeBits;
            if (pendingBits >= 32) {
                // A full block is multiplied, rotated left by 15 and multiplied again, then xored
                // into hash. Hash is then rotated left by 13, multiplied by 5 and offset.
                int block = buffer * -862048943;
                int mixed = (block >>> 17 | block << 15) * 461845907 ^ hash;
                pendingBits -= 32;
                totalBytes += 4;
                // Keeps the bytes of code that did not fit. Example: 24 pending bits plus a 16-bit
                // char give 40; after the block, 8 bits remain and buffer becomes code >>> 8.
                buffer = pendingBits != 0 ? code >>> codeBits - pendingBits : 0;
                hash = (mixed >>> 19 | mixed << 13) * 5 - 430675100;
            }
        }
        // The tail of fewer than four bytes is mixed into hash without the rotate-and-offset step,
        // and its byte count is added.
        if (pendingBits > 0) {
            totalBytes += pendingBits >> 3;
            int block = buffer * -862048943;
            hash ^= (block << 15 | block >>> 17) * 461845907;
        }
        // The total byte length is xored in before the final shift-and-multiply rounds, which
        // spread every input bit across the result.
        int result = hash ^ totalBytes;
        int mixed1 = (result ^ result >>> 16) * -2048144789;
        int mixed2 = (mixed1 ^ mixed1 >>> 13) * -1028477387;
        return mixed2 ^ mixed2 >>> 16;
    }

    // Reads a little-endian unsigned 16-bit value.
    public static int readUnsignedShort(int offset, byte[] b) {
        // Requires offset + 1 < b.length. The bytes {0x34, 0x12} give 0x1234 = 4660.
        int i = b[offset] & 0xff;
        return ((b[offset + 1] & 0xff) << 8) | i;
    }

    public static n_2 parsePriority(k_2 path, Object object) {
        n_2 priority = o_2.a(object);
        // An l_2 priority is rewritten as an f_2 that holds its Long value as a double, so it can
        // pass as one of the accepted types.
        if (priority instanceof l_2) {
            priority = new f_2((double) (Long) priority.getValue(), c20.g_2.e);
        }
        if (!isValidPriority(priority)) {
            // The message names the path when one is given, and otherwise says "Node".
            throw new c_2(s_2.a(new StringBuilder(), path != null ? "Path '" + path + "'" : "Node",
                    " contains invalid priority: Must be a string, double, ServerValue, or null"));
        }
        return priority;
    }

    // Binary search; returns -(insertion point + 1) when no paragraph contains the index.
    public static final int findParagraphByIndex(int index, ArrayList arrayList) {
        // Entries must be sorted and must not overlap. An entry matches when b <= index < c. With
        // spans [0,5) and [5,9), index 9 ends with low = 2 and returns -3; an empty list returns
        // -1.
        int low = 0;
        int high = arrayList.size() - 1;
        while (low <= high) {
            int mid = low + high >>> 1;
            g_2 paragraphInfo = (g_2) arrayList.get(mid);
            int comparison;
            if (paragraphInfo.b > index) {
                comparison = 1;
            } else if (paragraphInfo.c <= index) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        return -(low + 1);
    }

    // Binary search; returns -(insertion point + 1) when no paragraph contains the line.
    public static final int findParagraphByLineIndex(int lineIndex, ArrayList arrayList) {
        // Same search as findParagraphByIndex, with d and e as the line bounds.
        int low = 0;
        int high = arrayList.size() - 1;
        while (low <= high) {
            int mid = low + high >>> 1;
            g_2 paragraphInfo = (g_2) arrayList.get(mid);
            int comparison;
            if (paragraphInfo.d > lineIndex) {
                comparison = 1;
            } else if (paragraphInfo.e <= lineIndex) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        return -(low + 1);
    }

    // Binary search; returns -(insertion point + 1) when no paragraph spans y.
    public static final int findParagraphByY(ArrayList arrayList, float f) {
        // Same search, on the float bounds f and g; y must satisfy f <= y < g.
        int low = 0;
        int high = arrayList.size() - 1;
        while (low <= high) {
            int mid = low + high >>> 1;
            g_2 paragraphInfo = (g_2) arrayList.get(mid);
            int comparison;
            if (paragraphInfo.f > f) {
                comparison = 1;
            } else if (paragraphInfo.g <= f) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        return -(low + 1);
    }

    public ViewTextUtils2(int i) {
        super();
    }

    public ViewTextUtils2(FeatureFlags featureFlags) {
        // With the flag off, the constructor does nothing.
        if (featureFlags.isFeatureEnabled(B2cTokenFlag.GLOBAL_B2C_TOKEN)) {
            mm0.a_2 tokenModule = AppModules.tokenModule;
            hm0.a_2 globalContext = hm0.a_2.a;
            // Each step takes the global context's lock separately and re-reads the Koin instance,
            // throwing if it has not been started. tokenModule goes through c first, then
            // b2cTokenModule through b with true.
            synchronized (globalContext) {
                fm0.c_2 koin = hm0.a_2.b;
                if (koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                koin.c(w0_2.i(tokenModule));
            }
            mm0.a_2 b2cTokenModule = AppModules.b2cTokenModule;
            synchronized (globalContext) {
                fm0.c_2 koin = hm0.a_2.b;
                if (koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                koin.b(w0_2.i(b2cTokenModule), true);
            }
        }
    }

    @Override
    public void onResult(String str) {
        List list = TrackerStore.getTrackers();
        // With no stored trackers, nothing is sent or scheduled.
        if (!list.isEmpty()) {
            TrackerSync.send(str, list);
            // Resetting starts only after send returns. Each tracker keeps its SessionData object,
            // with empty entries, under a new Session(0), and every counter is cleared to null and
            // 0.
            for (Tracker tracker : (List<Tracker>) list) {
                SessionData data = tracker.session.data;
                data.entries = new ArrayList<>();
                (tracker.session = new Session(0)).data = data;
                for (TrackerCounter counter : tracker.counters) {
                    counter.value = null;
                    counter.timestamp = 0L;
                }
            }
            // The same list, now reset, is handed to a d7_2 task on the app executor.
            AppExecutor.get().execute(new d7_2(1, list));
        }
    }

    @Override
    public TaskActionType transform(TaskActionType taskActionType, TaskContext taskContext) {
        return taskActionType;
    }
}
