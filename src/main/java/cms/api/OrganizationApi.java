/*
 * Declares the organization service: save, delete and lookups by id, name, orgCode or a list of
 * codes, plus account operations that change credits, score and current money by orgCode and
 * report back through an ApiResponseVo or a raw Map.
 */
package cms.api;

import cms.api.dto.OrganizationBatchOperateLogDTO;
import cms.api.dto.OrganizationDto;
import cms.api.dto.SalesPriceRateDto;
import cms.api.vo.OrganizationSaveVo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import utils.rpc.motan.ApiResponseVo;

/**
 * 
 * Description: 机构组织接口
 * 
 */
public interface OrganizationApi {
	
	/**
	 * 变更类型：机构信息增加
	 */
	String UPDATE_TYPE_ADD = "add";
	/**
	 * 变更类型：机构信息减少
	 */
	String UPDATE_TYPE_SUBTRACT = "subtract";

	/**
	 * 机构信息更新锁
	 */
	String ORGANIZATION_INFO_CHANGE_LOCK_KEY = "ORGANIZATION_INFO_CHANGE_LOCK_KEY:";
	/**
	 * The String fields above are implicitly public static final, so every implementer and caller
	 * shares the same add, subtract and lock-key values; toString only redeclares Object's method.
	 */
	String toString();
	OrganizationDto saveOrganization(OrganizationDto organization);

	void deleteOrganization(String id);

	OrganizationDto findOrganizationById(String id);

	List<OrganizationDto> findOrganizationByOrgName(String name);

	List<OrganizationDto> findOrganizationByOrgNameAndIsDelete(String name);

	/**
	 * Takes both a typed OrganizationSaveVo and a String-to-String map of organization values.
	 */
	OrganizationDto saveOrganizationDetail(OrganizationSaveVo organizationDto, Map<String, String> organization);

	/**
	 * credits is a BigDecimal, so decimal amounts are held exactly, while sendType and remark are
	 * free-form Strings.
	 */
	OrganizationDto addOrganizationCredits(String organizationId, String sendType, BigDecimal credits, String remark);

	Page<OrganizationDto> findOrganizationByOrgName(String name, Pageable page);

	List<OrganizationDto> findOrganizationAll();

	Map listToMap();

	OrganizationDto findOrganizationByOrgCode(String code);

	List<SalesPriceRateDto> getOrgNameList(Page<SalesPriceRateDto> page);

	
	/**
	 * The payment type, order code and currency type arrive as plain Strings, and the result is a
	 * raw Map that callers must cast.
	 */
	Map organizationAccountCtrl(String orgCode, BigDecimal scoreMoney, String payType, String orderCode,
			String oType, String currencyType);

	/**
	 * This method and the score methods below report through ApiResponseVo and declare no checked
	 * exceptions.
	 */
	ApiResponseVo refundOrgScore(String orgCode, BigDecimal returnAmount);

	ApiResponseVo updateOrgScore(String orgCode, BigDecimal score, String type);

	/**
	 * 更新机构相关金额
	 * @param orgCode 机构code
	 * @param money 更新金额(有正负且不为空)
	 * @param remark 备注
	 */
	ApiResponseVo updateCurrentMoney(String orgCode, BigDecimal money, String remark);

	ApiResponseVo expenseOrgScore(String orgCode, BigDecimal score, String type);

	ApiResponseVo refundOrganizationScore(String orgCode, BigDecimal score, String remark);

	ApiResponseVo saveOrganizationBatchOperateLog(OrganizationBatchOperateLogDTO bean);

	void insPectPrepaidDeposit();

	String findOrganizationIdByOrgCode(String orgCode);
	
	String findOrganizationNameByOrgCode(String orgCode);

	/**
	 *  根据机构id查询机构code
	 * @return
	 */
    String findOrganizationCodeById(String id);

    /**
     * 多个机构code查询机构列表
     * @param orgCodes 机构code集合
     * @return
     */
    List<OrganizationDto> findByOrgCodeIn(List<String> orgCodes);
}
