package com.melvelia.main.event;

/**
 * Posted sticky by IntroActivity when the intro ends through Done.
 */
public class IntroFinishedEvent {
}
