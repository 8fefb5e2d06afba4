/*
 * Release information holder; forceUpdate is kept as text rather than a boolean.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class VersionModel {

    private String latestVersionName;
    private String latestVersion;
    private String downloadUrl;
    private String changeLog;
    private String forceUpdate;
    private String platform;
}
