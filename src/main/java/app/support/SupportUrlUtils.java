package app.support;

import al0.m_2;
import al0.q;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import app.fragment.nav.b_2;

import com.google.android.gms.internal.measurement.d6_2;
import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.f6_2;
import com.google.android.gms.internal.measurement.ua_2;

import config.ConfigCache;

import customersupport.CustomerSupportConfigs;
import customersupport.CustomerSupportFlags;

import app.task.entity.RelatedSurveyQuestionEntity;
import app.task.entity.TaskOptionEntity;

import app.helpers.l1_2;
import app.helpers.n1_2;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import t1.p_2;

import app.survey.task.AnswerType;
import app.survey.task.RelatedSurveyQuestionModel;
import app.survey.task.TaskOptionModel;

import text.StringConcat;

import lifecycle2.w_2;
import lifecycle2.x_2;

import zh0.r_2;

public final class SupportUrlUtils implements l1_2 {
    /**
     * Shared instance; the class holds no fields, so one instance can serve every caller.
     */
    public static final SupportUrlUtils INSTANCE = new SupportUrlUtils();

    @Override // hy.l1_2
    public Object zza() {
        List flags = n1_2.a;
        return (int) ua_2.b.zza().G();
    }

    public static CustomerSupportFlags getCustomerSupportFlags() {
        return ConfigCache.getCustomerSupportFlags();
    }

    public static CustomerSupportConfigs getCustomerSupportConfigs() {
        return ConfigCache.getCustomerSupportConfigs();
    }

    /**
     * Underlines what follows the first space, such as the number in "Phone: 0800 123"; a text
     * without a space is underlined whole.
     */
    public static SpannableString underlineAfterSpace(String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new UnderlineSpan(), text.indexOf(' ') + 1, text.length(), 0);
        return spannable;
    }

    public static ms_configs_placeholder_unused_guard dummyGuard() {
        return null;
    }
}
