/* Stand-in for the Tingyun (NetworkBench) APM agent, which no registry serves: each call hands on to the Android or library call it wraps and records nothing. */
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
