/*
 * Holds static helpers for screens and for the data layer: hiding the soft keyboard for a
 * fragment, picking a screen name for a fragment, and mapping a task transfer object into the task
 * domain model. The mapper resolves status, type and category values through companion get lookups
 * and replaces missing strings with empty ones. It also builds nested question and photo sub-task
 * models that carry the parent task's id and account id. PerfLogger's constructor fills
 * cachedInstance lazily, and that object is separate from INSTANCE.
 */
package app.perf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.photo.PhotoSubTaskModel;
import app.survey.SurveyQuestionDto;
import app.survey.TaskDto;
import app.survey.TaskOptionDto;
import app.survey.task.AnswerType;
import app.survey.task.SurveyQuestionModel;
import app.survey.task.TaskCategory;
import app.survey.task.TaskMainCategory;
import app.survey.task.TaskModel;
import app.survey.task.TaskStatus;
import app.survey.task.TaskType;

import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity;

import imagerecognition.PhotoSubtaskDto;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import surveymapping.OptionMappers;

import java.util.ArrayList;
import java.util.List;

public final class ViewTextUtils {
    /**
     * PerfLogger's constructor reads and writes this field under a lock on this class.
     */
    public static ViewTextUtils cachedInstance;
    public static final ViewTextUtils INSTANCE = new ViewTextUtils();

    public ViewTextUtils() {
    }

    /**
     * Uses the given view's window token and falls back to the fragment's root view. It returns
     * silently if neither view exists, if the fragment has no activity, or if the input method
     * service is not an InputMethodManager.
     */
    public static final void hideKeyboard(Fragment fragment, View view) {
        if (view == null) {
            view = fragment.getView();
        }
        if (view == null) return;
        Context activity = fragment.getActivity();
        Object service = (activity == null) ? null : activity.getSystemService("input_method");
        InputMethodManager inputMethodManager = null;
        if (service instanceof InputMethodManager) inputMethodManager = (InputMethodManager) service;
        // Hides the keyboard only while the input method is accepting text. Flags 0 sets neither
        // HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS.
        if (inputMethodManager != null && inputMethodManager.isAcceptingText()) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // An empty input is replaced by the fragment's class name, which is also stored on the hosting activity.
    public static final String resolveScreenName(Fragment fragment, String screenName) {
        // screenName must not be null; it is dereferenced before any check.
        if (screenName.length() != 0) {
            return screenName;
        }
        String className = null;
        FragmentActivity activity = fragment.getActivity();
        BaseRefreshTokenActivity refreshTokenActivity;
        // Only this activity type gets a name and records it. Any other host, or no host, yields
        // an empty string. For example, a fragment of class HomeFragment in such an activity
        // returns HomeFragment and sets shownScreenName to it.
        if (activity instanceof BaseRefreshTokenActivity) {
            refreshTokenActivity = (BaseRefreshTokenActivity) activity;
        } else {
            refreshTokenActivity = null;
        }
        if (refreshTokenActivity != null) {
            className = fragment.getClass().getSimpleName();
            refreshTokenActivity.shownScreenName = className;
        }
        if (className == null) {
            return "";
        }
        return className;
    }

    public static final TaskModel toTaskModel(TaskDto taskDto) {
        String id = taskDto.getId();
        String accountId = taskDto.getAccountId();
        String visitId = taskDto.getVisitId();
        String name = taskDto.getName();
        // Intrinsics.areEqual compares without throwing on null, so an unset status yields false
        // here rather than an exception.
        boolean finished = Intrinsics.areEqual(TaskStatus.FINISHED.getStatus(), taskDto.getTaskStatus());
        String startDate = taskDto.getStartDate();
        String endDate = taskDto.getEndDate();
        TaskType taskType = TaskType.Companion.get(taskDto.getTaskType());
        TaskMainCategory category = TaskMainCategory.Companion.get(taskDto.getCategory());
        String taskTemplateId = taskDto.getTaskTemplateId();
        // Missing optional strings become empty strings, here and for irTaskConfigId,
        // executedDate, justification and updatedAt, so the model gets no null for those fields.
        if (taskTemplateId == null) {
            taskTemplateId = "";
        }
        List<SurveyQuestionDto> subTasks = taskDto.getSubTasks();
        ArrayList questions;
        // A null sub-task list stays null in the model rather than becoming an empty list. The
        // photo recognition list below is handled the same way.
        if (subTasks == null) {
            questions = null;
        } else {
            String id2 = taskDto.getId();
            String message = taskDto.getName();
            String accountId2 = taskDto.getAccountId();
            // The initial capacity is the list size. The 10 is only a fallback for iterables that
            // are not collections.
            questions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subTasks, 10));
            for (SurveyQuestionDto subTaskMap : subTasks) {
                List<TaskOptionDto> options2;
                // Each question takes the parent task's name as its third argument, with the task
                // id and account id after the options. Options are mapped only when present.
                SurveyQuestionModel question = new SurveyQuestionModel(subTaskMap.getId(), subTaskMap.getTitle(),
                        message, subTaskMap.isRequired(), AnswerType.Companion.get(subTaskMap.getResponseType()),
                        (options2 = subTaskMap.getOptions()) == null ? null : OptionMappers.toModels(options2), id2,
                        accountId2, null, null, null, Integer.valueOf(0));
                questions.add(question);
            }
        }
        String irTaskConfigId = taskDto.getIrTaskConfigId();
        if (irTaskConfigId == null) {
            irTaskConfigId = "";
        }
        TaskStatus availablity;
        // A null status defaults to AVAILABLE without calling the lookup.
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
            photoSubTasks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photosRecognition, 10));
            for (PhotoSubtaskDto photoSubTaskDtoMap : photosRecognition) {
                String title = photoSubTaskDtoMap.getTitle();
                // A null photo title becomes an empty string. Each photo sub-task gets the parent
                // task id and account id, false and two empty strings, then its own task id.
                PhotoSubTaskModel photoSubTask = new PhotoSubTaskModel(photoSubTaskDtoMap.getPhotoRecognitionId(),
                        title == null ? "" : title, photoSubTaskDtoMap.getIrTaskConfigId(), id3, accountId3, false,
                        "", "", photoSubTaskDtoMap.getTaskId());
                photoSubTasks.add(photoSubTask);
            }
        }
        TaskCategory subType = TaskCategory.Companion.get(taskDto.getSubType());
        String updatedAt = taskDto.getUpdatedAt();
        if (updatedAt == null) {
            updatedAt = "";
        }
        // Arguments are positional: executedDate comes before startDate. The literals true, null,
        // false and 0 fill slots that take nothing from the DTO.
        return new TaskModel(id, accountId, visitId, name, finished, executedDate, startDate, endDate, taskType,
                category, taskTemplateId, questions, true, irTaskConfigId, availablity, order, coins, justification,
                null, photoSubTasks, subType, false, 0, updatedAt);
    }
}
