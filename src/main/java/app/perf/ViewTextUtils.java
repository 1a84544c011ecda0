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

public final class ViewTextUtils implements StringCallback, TaskActionTransformer {
    public static ViewTextUtils cachedInstance;
    public static final ViewTextUtils INSTANCE = new ViewTextUtils();

    public ViewTextUtils() {
    }

    /**
     * A null view falls back to the fragment's root view. Nothing happens without a view, an
     * activity, or an input method that is accepting text.
     */
    public static final void hideKeyboard(Fragment fragment, View view) {
        if (view == null) {
            view = fragment.getView();
        }
        if (view == null) return;
        Context activity = fragment.getActivity();
        Object service = (activity == null) ? null : activity.getSystemService("input_method");
        InputMethodManager inputMethodManager = null;
        // The instanceof check also rejects a null service.
        if (service instanceof InputMethodManager) inputMethodManager = (InputMethodManager) service;
        if (inputMethodManager != null && inputMethodManager.isAcceptingText()) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // An empty input is replaced by the fragment's class name, which is also stored on the hosting activity.
    public static final String resolveScreenName(Fragment fragment, String str) {
        // str must not be null; it is dereferenced before any check.
        if (str.length() != 0) {
            return str;
        }
        String str2 = null;
        FragmentActivity activity = fragment.getActivity();
        BaseRefreshTokenActivity refreshTokenActivity;
        if (activity instanceof BaseRefreshTokenActivity) {
            refreshTokenActivity = (BaseRefreshTokenActivity) activity;
        } else {
            refreshTokenActivity = null;
        }
        if (refreshTokenActivity != null) {
            str2 = fragment.getClass().getSimpleName();
            refreshTokenActivity.screenName = str2;
        }
        // The result is "" when the activity is not a BaseRefreshTokenActivity.
        if (str2 == null) {
            return "";
        }
        return str2;
    }

    public static final r_2 complexSqrt(double curr) {
        // For example, -4.0 gives r_2(0.0, 2.0) and 4.0 gives r_2(2.0, 0.0). NaN fails this test
        // and gives r_2(NaN, 0.0).
        if (curr < 0.0) {
            return new r_2(0.0, Math.sqrt(Math.abs(curr)));
        }
        return new r_2(Math.sqrt(curr), 0.0);
    }

    public static boolean isValidPriority(n_2 node) {
        return node.N().isEmpty()
                && (node.isEmpty() || node instanceof f_2 || node instanceof c20.r_2 || node instanceof e_2);
    }

    // Murmur3-style 32-bit hash over the UTF-8 encoding of the first length chars of text.
    public static int stringHash(int length, String text) {
        // length must not exceed text.length() or charAt throws. A length of 0 skips the loop.
        int end = 0 + length;
        int hash = 1;
        int pendingBits = 0;
        int totalBytes = 0;
        int buffer = 0;
        int next;
        for (int index = 0; index < end; index = next) {
            next = index + 1;
            // Each char's UTF-8 bytes are packed first byte lowest. For 'é' (233) that gives
            // 0xA9C3, meaning bytes C3 A9.
            int code = text.charAt(index);
            int codeBits = 8;
            if (code >= 128) {
                if (code < 2048) {
                    code = (code & 0x3f | 0x80) << 8 | (code >> 6 | 0xc0);
                    codeBits = 16;
                } else if (code >= 55296 && code <= 57343 && next < end) {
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
            // pendingBits stays within 0..31 between chars, so this shift never wraps.
            buffer = code << pendingBits | buffer;
            pendingBits += codeBits;
            if (pendingBits >= 32) {
                int block = buffer * -862048943;
                int mixed = (block >>> 17 | block << 15) * 461845907 ^ hash;
                pendingBits -= 32;
                totalBytes += 4;
                // This carries over the bytes of code that did not fit the block. Example: with 24
                // bits pending, a 2-byte char fills the block with its low byte and leaves code
                // >>> 8, so 8 bits remain pending.
                buffer = pendingBits != 0 ? code >>> codeBits - pendingBits : 0;
                hash = (mixed >>> 19 | mixed << 13) * 5 - 430675100;
            }
        }
        if (pendingBits > 0) {
            // The 1 to 3 leftover bytes are counted and mixed without the rotate-multiply-add step
            // that full blocks get.
            totalBytes += pendingBits >> 3;
            int block = buffer * -862048943;
            hash ^= (block << 15 | block >>> 17) * 461845907;
        }
        // totalBytes is the UTF-8 byte count, not the char count, so "é" counts as 2.
        int result = hash ^ totalBytes;
        int mixed1 = (result ^ result >>> 16) * -2048144789;
        int mixed2 = (mixed1 ^ mixed1 >>> 13) * -1028477387;
        return mixed2 ^ mixed2 >>> 16;
    }

    // Reads a little-endian unsigned 16-bit value.
    public static int readUnsignedShort(int offset, byte[] b) {
        // Masking with 0xff stops sign extension, so byte 0xFF reads as 255. Bytes {0x34, 0x12}
        // give 0x1234. offset + 1 must be within b.
        int i = b[offset] & 0xff;
        return ((b[offset + 1] & 0xff) << 8) | i;
    }

    public static n_2 parsePriority(k_2 path, Object object) {
        n_2 priority = o_2.a(object);
        if (priority instanceof l_2) {
            // The value of an l_2 must be a Long here; it is widened to double.
            priority = new f_2((double) (Long) priority.getValue(), c20.g_2.e);
        }
        if (!isValidPriority(priority)) {
            // The message names the path when one is given and says "Node" otherwise.
            throw new c_2(s_2.a(new StringBuilder(), path != null ? "Path '" + path + "'" : "Node",
                    " contains invalid priority: Must be a string, double, ServerValue, or null"));
        }
        return priority;
    }

    // Binary search; returns -(insertion point + 1) when no paragraph contains the index.
    public static final int findParagraphByIndex(int index, ArrayList arrayList) {
        // The list must be sorted and non-overlapping. An entry matches when b <= index < c. An
        // empty list returns -1. For [0,5) and [5,9), index 7 gives 1 and index 12 gives -3.
        int low = 0;
        int high = arrayList.size() - 1;
        while (low <= high) {
            // + binds before >>>, so this is (low + high) >>> 1. The unsigned shift keeps the
            // midpoint correct even if the sum overflows.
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
        // Same rule as above using d <= lineIndex < e.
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
        // The match rule is f <= y < g. A NaN y fails both comparisons and returns the first
        // midpoint probed.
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

    public static final TaskModel toTaskModel(TaskDto taskDto) {
        String id = taskDto.getId();
        String accountId = taskDto.getAccountId();
        String visitId = taskDto.getVisitId();
        String name = taskDto.getName();
        boolean areEqual = Intrinsics.areEqual(TaskStatus.FINISHED.getStatus(), taskDto.getTaskStatus());
        String startDate = taskDto.getStartDate();
        String endDate = taskDto.getEndDate();
        TaskType taskType = TaskType.Companion.get(taskDto.getTaskType());
        TaskCategory category = TaskCategory.Companion.get(taskDto.getCategory());
        String taskTemplateId = taskDto.getTaskTemplateId();
        // Only the template id, IR config id, executed date, justification, updatedAt and photo
        // titles are turned from null into "". The other string fields pass through unchanged.
        if (taskTemplateId == null) {
            taskTemplateId = "";
        }
        List<SurveyQuestionDto> subTasks = taskDto.getSubTasks();
        String str19;
        ArrayList questions;
        // Missing subtasks give a null question list, not an empty one, and the same holds for
        // photo subtasks below.
        if (subTasks == null) {
            str19 = "";
            questions = null;
        } else {
            String id2 = taskDto.getId();
            str19 = "";
            String message = taskDto.getName();
            String accountId2 = taskDto.getAccountId();
            questions = new ArrayList<>(zh0.r_2.x(subTasks, 10));
            for (SurveyQuestionDto subTaskMap : subTasks) {
                List<TaskOptionDto> options2;
                // Each question takes the task's name as its message, along with the task's id and
                // account id.
                SurveyQuestionModel question = new SurveyQuestionModel(subTaskMap.getId(), subTaskMap.getTitle(),
                        message, subTaskMap.isRequired(), AnswerType.Companion.get(subTaskMap.getResponseType()),
                        (options2 = subTaskMap.getOptions()) == null ? null : OptionMappers.toModels(options2), id2,
                        accountId2, null, null, null, Integer.valueOf(0), 1792, null);
                questions.add(question);
            }
        }
        String irTaskConfigId = taskDto.getIrTaskConfigId();
        if (irTaskConfigId == null) {
            irTaskConfigId = "";
        }
        TaskStatus availablity;
        // A missing status defaults to AVAILABLE.
        if (taskDto.getTaskStatus() != null) {
            availablity = TaskStatus.Companion.get(taskDto.getTaskStatus());
        } else {
            availablity = TaskStatus.AVAILABLE;
        }
        Integer order = taskDto.getOrder();
        Integer coins = taskDto.getCoins();
        String executedDate = taskDto.getExecutedDate();
        if (executedDate == null) {
            executedDate = "";
        }
        String justification = taskDto.getJustification();
        if (justification == null) {
            justification = "";
        }
        List<PhotoSubtaskDto> photosRecognition = taskDto.getPhotosRecognition();
        ArrayList photoSubTasks;
        if (photosRecognition == null) {
            photoSubTasks = null;
        } else {
            String id3 = taskDto.getId();
            String accountId3 = taskDto.getAccountId();
            photoSubTasks = new ArrayList<>(zh0.r_2.x(photosRecognition, 10));
            for (PhotoSubtaskDto photoSubTaskDtoMap : photosRecognition) {
                String title = photoSubTaskDtoMap.getTitle();
                PhotoSubTaskModel photoSubTask = new PhotoSubTaskModel(photoSubTaskDtoMap.getPhotoRecognitionId(),
                        title == null ? "" : title, photoSubTaskDtoMap.getIrTaskConfigId(), id3, accountId3, false,
                        null, null, photoSubTaskDtoMap.getTaskId(), 224, null);
                photoSubTasks.add(photoSubTask);
            }
        }
        TaskSubType subType = TaskSubType.Companion.get(taskDto.getSubType());
        String updatedAt = taskDto.getUpdatedAt();
        if (updatedAt == null) {
            updatedAt = str19;
        }
        return new TaskModel(id, accountId, visitId, name, areEqual, executedDate, startDate, endDate, taskType,
                category, taskTemplateId, questions, false, irTaskConfigId, availablity, order, coins, justification,
                null, photoSubTasks, subType, false, 0, updatedAt, 4460544, null);
    }

    /**
     * The int argument is ignored.
     */
    public ViewTextUtils(int i) {
        this();
    }

    public ViewTextUtils(FeatureFlags featureFlags) {
        // Without the GLOBAL_B2C_TOKEN flag, no modules are loaded. Each step locks hm0.a_2.a and
        // throws IllegalStateException if Koin has not been started. tokenModule is handled before
        // b2cTokenModule.
        if (featureFlags.isFeatureEnabled(B2cTokenFlag.GLOBAL_B2C_TOKEN)) {
            mm0.a_2 tokenModule = AppModules.tokenModule;
            hm0.a_2 globalContext = hm0.a_2.a;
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
        // Does nothing when there are no trackers.
        if (!list.isEmpty()) {
            TrackerSync.send(str, list);
            for (Tracker tracker : (List<Tracker>) list) {
                // Each tracker gets a new Session(0) that keeps its old SessionData object, with
                // entries replaced by an empty list. Counters are reset to null and 0.
                SessionData data = tracker.session.data;
                data.entries = new ArrayList<>();
                (tracker.session = new Session(0)).data = data;
                for (TrackerCounter counter : tracker.counters) {
                    counter.value = null;
                    counter.timestamp = 0L;
                }
            }
            // This is queued only after the reset, so the task sees the cleared trackers.
            AppExecutor.get().execute(new d7_2(1, list));
        }
    }

    @Override
    public TaskActionType transform(TaskActionType taskActionType, TaskContext taskContext) {
        // The action is returned unchanged and taskContext is ignored.
        return taskActionType;
    }
}
