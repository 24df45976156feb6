package app.webbridge;

import webcommand.WebCommandHost;

/**
 * The fragment that page actions act on; actions cast it to the fragment they need.
 */
public interface ActionTarget extends WebCommandHost {
}
