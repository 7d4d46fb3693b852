/*
 * Logs one batch operation on an organization as a JPA entity keyed by its batch number. It holds
 * the operation type, status, result text and two file paths, all as plain strings.
 */
package cms.api.dto;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import java.io.Serializable;

@Entity
public class OrganizationBatchOperateLogDTO implements Serializable {

    //组织编码
    private String organizationCode;

    //操作类型
    private String OperateType;

    //批次号
    @Id
    private String batchNo;

    //操作状态
    private String OperateStatus;

    //文件路径
    private String filePath;

    private String netFilePath;

    /**
     * 操作结果
     */
    private String OperateResult;

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getOperateType() {
        return OperateType;
    }

    /**
     * The field name differs from the parameter only in case, so no this qualifier is needed.
     */
    public void setOperateType(String operateType) {
        OperateType = operateType;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getOperateStatus() {
        return OperateStatus;
    }

    public void setOperateStatus(String operateStatus) {
        OperateStatus = operateStatus;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getNetFilePath() {
        return netFilePath;
    }

    public void setNetFilePath(String netFilePath) {
        this.netFilePath = netFilePath;
    }

    public String getOperateResult() {
        return OperateResult;
    }

    public void setOperateResult(String operateResult) {
        OperateResult = operateResult;
    }
}
