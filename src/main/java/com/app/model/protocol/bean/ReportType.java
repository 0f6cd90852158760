/*
 * Holds three strings for one report reason and can be built empty or with all three at once.
 */
package com.app.model.protocol.bean;

/**
 * A report reason.
 */
public class ReportType {

    private String type;
    private String content;
    private String reportType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public ReportType() {
    }

    /**
     * Arguments go in the order type, content, reportType; since all three are strings, swapping
     * two of them still compiles.
     */
    public ReportType(String type, String content, String reportType) {
        this.type = type;
        this.content = content;
        this.reportType = reportType;
    }
}
