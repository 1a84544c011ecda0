// Stand-in for New Relic's Android agent annotation (com.newrelic.agent.android), which no
// registry here serves: it only marks a class as touched by the agent's build-time instrumentation.
package com.newrelic.agent.android.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Instrumented {
}
