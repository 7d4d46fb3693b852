/*
 * Keeps organizations and applies changes to their money (currentMoney, depositMoney) and score
 * (orgScore) through changeMoney and changeScore; saveOrganization is the exception and stores the
 * DTO as given. Those two take a per-orgCode monitor from locks, re-read the organization by
 * orgCode, refuse a negative result, save the organization and write one history row: a deposit, a
 * consumption or a credits record. The public money and score methods differ only in the sign,
 * send type and history object they hand over. insPectPrepaidDeposit compares each stored balance
 * with its deposit and consumption histories and only logs differences.
 */
package cms.service;

import static cms.repository.Specs.*;
import static cms.service.Results.NEWEST;

import cms.api.*;
import cms.api.dto.*;
import cms.api.vo.OrganizationSaveVo;
import cms.repository.OrganizationBatchOperateLogRepository;
import cms.repository.Repositories.*;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.math.BigDecimal;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.data.domain.*;
import utils.rpc.motan.ApiResponseVo;

/** Organizations; each change of their money or score is recorded, refused below zero, and serialized. */
@Slf4j
@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class OrganizationApiImpl implements OrganizationApi {

    private static final String SEND_TYPE_REFUND = "refund";

    /**
     * Holds one monitor object per orgCode, created on first use and kept for the life of the
     * service; computeIfAbsent makes two threads asking for the same key get the same object.
     */
    private final Map<String, Object> locks = new ConcurrentHashMap<>();

    private final OrganizationRepository organizationRepository;

    private final OrganizationBatchOperateLogRepository organizationBatchOperateLogRepository;

    private final DepositHistoryRepository depositHistoryRepository;

    private final ConsumeHistoryApi consumeHistoryApi;

    private final OrganizationCreditsApi organizationCreditsApi;

    public OrganizationDto saveOrganization(OrganizationDto organization) {
        // Saves the DTO as given, money and score included, with no history and no lock; the test
        // uses this to make currentMoney disagree with the histories.
        return organizationRepository.save(organization);
    }

    public void deleteOrganization(String id) {
        Results.delete(organizationRepository, id);
    }

    public OrganizationDto findOrganizationById(String id) {
        return organizationRepository.findById(id).orElse(null);
    }

    public List<OrganizationDto> findOrganizationByOrgName(String name) {
        return organizationRepository.findAll(alive(contains("orgName", name)), NEWEST);
    }

    public List<OrganizationDto> findOrganizationByOrgNameAndIsDelete(String name) {
        return findOrganizationByOrgName(name);
    }

    public OrganizationDto saveOrganizationDetail(OrganizationSaveVo organizationDto, Map<String, String> organization) {
        OrganizationDto stored = Optional.ofNullable(organizationDto.getId()).flatMap(organizationRepository::findById)
                .orElseGet(OrganizationDto::new);
        // id, orgScore and depositMoney are not copied, so those fields change only through
        // changeScore and changeMoney below, which keep their histories.
        BeanUtils.copyProperties(organizationDto, stored, "id", "orgScore", "depositMoney");
        OrganizationDto saved = organizationRepository.save(stored);
        BigDecimal score = organizationDto.getOrgScore();
        // The form's orgScore is the wanted total, not a change: a stored 5 with form 8 calls
        // changeScore(+3), form 2 calls it with -3, and equal values make no call; a null stored
        // score counts as 0.
        if (score != null && score.compareTo(orZero(saved.getOrgScore())) != 0) {
            changeScore(saved.getOrgCode(), score.subtract(orZero(saved.getOrgScore())), organizationDto.getScoreType(),
                    organizationDto.getRemark());
        }
        // The form's depositMoney is an amount to add, not a total; even 0 writes a direct deposit
        // row of 0.
        if (organizationDto.getDepositMoney() != null) {
            DepositHistoryDto deposit = new DepositHistoryDto();
            deposit.setDepositType(DepositHistoryDto.DESPOSIT_TYPE_DIRECT);
            deposit.setDepositUserId(organization.get("userId"));
            deposit.setDepositUserName(organization.get("userName"));
            // The ApiResponseVo of both changes is dropped, so a refused change still leaves the
            // details saved and reports no error.
            changeMoney(saved.getOrgCode(), organizationDto.getDepositMoney(), organizationDto.getDepositMoneyRemark(), null, deposit);
        }
        return findOrganizationById(saved.getId());
    }

    public OrganizationDto addOrganizationCredits(String organizationId, String sendType, BigDecimal credits, String remark) {
        changeScore(findOrganizationCodeById(organizationId), credits, sendType, remark);
        return findOrganizationById(organizationId);
    }

    public Page<OrganizationDto> findOrganizationByOrgName(String name, Pageable page) {
        return organizationRepository.findAll(alive(contains("orgName", name)), Results.newest(page));
    }

    public List<OrganizationDto> findOrganizationAll() {
        return organizationRepository.findAll(alive(), NEWEST);
    }

    public Map listToMap() {
        // Maps orgCode to orgName and keeps the first, newest organization when a code repeats;
        // Collectors.toMap throws NullPointerException on a null orgName.
        return findOrganizationAll().stream().collect(Collectors.toMap(OrganizationDto::getOrgCode,
                OrganizationDto::getOrgName, (first, second) -> first));
    }

    public OrganizationDto findOrganizationByOrgCode(String code) {
        // A null code returns null without a query; with several matches firstValue gives one of
        // them, and with none it gives null.
        return code == null ? null : organizationRepository.findBy(alive(eq("orgCode", code)), query -> query.firstValue());
    }

    public List<SalesPriceRateDto> getOrgNameList(Page<SalesPriceRateDto> page) {
        // Replaces each rate's organizationId in place with that organization's name, or null when
        // the id is null or unknown, then returns the rows as a copy.
        page.forEach(rate -> rate.setOrganizationId(Optional.ofNullable(rate.getOrganizationId())
                .flatMap(organizationRepository::findById).map(OrganizationDto::getOrgName).orElse(null)));
        return Results.rows(page);
    }

    public Map organizationAccountCtrl(String orgCode, BigDecimal scoreMoney, String payType, String orderCode,
            String oType, String currencyType) {
        ApiResponseVo result;
        // subtract is a payment: the amount is negated and a consumption row is written with
        // consumeType payType and orderNo orderCode, e.g. 10 takes a balance of 100 down to 90.
        if (UPDATE_TYPE_SUBTRACT.equals(oType)) {
            ConsumeHistoryDto consume = new ConsumeHistoryDto();
            consume.setConsumeType(payType);
            result = changeMoney(orgCode, scoreMoney.negate(), null, orderCode, consume);
        } else if (UPDATE_TYPE_ADD.equals(oType)) {
            DepositHistoryDto deposit = new DepositHistoryDto();
            deposit.setDepositType(DepositHistoryDto.DESPOSIT_TYPE_CANCEL_ORDER);
            result = changeMoney(orgCode, scoreMoney, null, orderCode, deposit);
        } else {
            result = fail("unknown oType: " + oType);
        }
        return Results.of(result.getSuccess(), result.getMsg());
    }

    public ApiResponseVo refundOrgScore(String orgCode, BigDecimal returnAmount) {
        return changeScore(orgCode, returnAmount, SEND_TYPE_REFUND, null);
    }

    public ApiResponseVo updateOrgScore(String orgCode, BigDecimal score, String type) {
        if (UPDATE_TYPE_ADD.equals(type) || UPDATE_TYPE_SUBTRACT.equals(type)) {
            // add keeps the sign of score and subtract negates it; type itself becomes the
            // sendType of the credits record.
            return changeScore(orgCode, UPDATE_TYPE_ADD.equals(type) ? score : score.negate(), type, null);
        }
        return fail("unknown type: " + type);
    }

    public ApiResponseVo updateCurrentMoney(String orgCode, BigDecimal money, String remark) {
        if (money == null) {
            return fail("no money given");
        }
        // The sign picks the history: -5 writes a consumption of 5, while 5 or 0 writes a deposit
        // with no type, which is not direct and leaves depositMoney as it is.
        Object history = money.signum() < 0 ? new ConsumeHistoryDto() : new DepositHistoryDto();
        return changeMoney(orgCode, money, remark, null, history);
    }

    public ApiResponseVo expenseOrgScore(String orgCode, BigDecimal score, String type) {
        return changeScore(orgCode, score.negate(), type, null);
    }

    public ApiResponseVo refundOrganizationScore(String orgCode, BigDecimal score, String remark) {
        return changeScore(orgCode, score, SEND_TYPE_REFUND, remark);
    }

    public ApiResponseVo saveOrganizationBatchOperateLog(OrganizationBatchOperateLogDTO bean) {
        return new ApiResponseVo(true, "saved", organizationBatchOperateLogRepository.save(bean));
    }

    public void insPectPrepaidDeposit() {
        for (OrganizationDto organization : organizationRepository.findAll()) {
            // Expected balance = sum of deposit amounts - consumption total, e.g. 100 deposited,
            // 10 paid and 10 refunded give 100 + 10 - 10 = 100; deposit rows are read with eq(...)
            // alone, while the consumption total comes from the alive(...) query of
            // consumeHistoryApi.
            BigDecimal expected = depositHistoryRepository.findAll(eq("organization.id", organization.getId())).stream()
                    .map(DepositHistoryDto::getDepositMoney).reduce(BigDecimal.ZERO, BigDecimal::add)
                    .subtract(consumeHistoryApi.getConsumeMoneyByOrganizationId(organization.getId()));
            // Only logs at warn level and changes nothing; a null currentMoney compares as 0.
            if (expected.compareTo(orZero(organization.getCurrentMoney())) != 0) {
                log.warn("prepaid deposit of organization {} differs: currentMoney {}, deposits less consumptions {}",
                        organization.getOrgCode(), organization.getCurrentMoney(), expected);
            }
        }
    }

    public String findOrganizationIdByOrgCode(String orgCode) {
        return Optional.ofNullable(findOrganizationByOrgCode(orgCode)).map(OrganizationDto::getId).orElse(null);
    }

    public String findOrganizationNameByOrgCode(String orgCode) {
        return Optional.ofNullable(findOrganizationByOrgCode(orgCode)).map(OrganizationDto::getOrgName).orElse(null);
    }

    public String findOrganizationCodeById(String id) {
        return organizationRepository.findById(id).map(OrganizationDto::getOrgCode).orElse(null);
    }

    public List<OrganizationDto> findByOrgCodeIn(List<String> orgCodes) {
        return organizationRepository.findAll(alive(in("orgCode", orgCodes)), NEWEST);
    }

    private <T> T locked(String orgCode, Supplier<T> change) {
        // synchronized serializes changes only within this JVM; the map key is
        // ORGANIZATION_INFO_CHANGE_LOCK_KEY followed by the orgCode.
        synchronized (locks.computeIfAbsent(ORGANIZATION_INFO_CHANGE_LOCK_KEY + orgCode, key -> new Object())) {
            return change.get();
        }
    }

    private static BigDecimal orZero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    private static ApiResponseVo fail(String msg) {
        return new ApiResponseVo(false, msg, null);
    }

    /** Adds money (signed) to currentMoney, a direct deposit to depositMoney too, and stores its history. */
    private ApiResponseVo changeMoney(String orgCode, BigDecimal money, String remark, String orderNo, Object history) {
        // The read, the check and both saves all run inside the monitor, so two changes to one
        // orgCode can't both start from the same old balance.
        return locked(orgCode, () -> {
            OrganizationDto organization = findOrganizationByOrgCode(orgCode);
            // Refuses, saving nothing, when the code is unknown or the new balance would be
            // negative, e.g. 1 - 10 = -9; a result of exactly 0 is allowed.
            if (organization == null || orZero(organization.getCurrentMoney()).add(money).signum() < 0) {
                return fail("no organization " + orgCode + " or its balance too low");
            }
            organization.setCurrentMoney(orZero(organization.getCurrentMoney()).add(money));
            // The organization is saved only inside these two branches; every caller here passes
            // one of the two history types.
            if (history instanceof DepositHistoryDto deposit) {
                // Only a direct deposit raises depositMoney as well, so depositMoney totals the
                // direct deposits while currentMoney also moves with payments and refunds.
                if (DepositHistoryDto.DESPOSIT_TYPE_DIRECT.equals(deposit.getDepositType())) {
                    organization.setDepositMoney(orZero(organization.getDepositMoney()).add(money));
                }
                deposit.setDepositMoney(money);
                deposit.setRemark(remark);
                deposit.setOrderNo(orderNo);
                deposit.setOrganization(organizationRepository.save(organization));
                depositHistoryRepository.save(deposit);
            } else if (history instanceof ConsumeHistoryDto consume) {
                // money is negative on this path, so the consumption row holds a positive amount,
                // e.g. 10 for a payment of 10, which is the value getConsumeMoneyByOrganizationId
                // sums.
                consume.setConsumeMoney(money.negate());
                consume.setRemark(remark);
                consume.setOrderNo(orderNo);
                consume.setOrganization(organizationRepository.save(organization));
                consumeHistoryApi.saveConsumeHistory(consume);
            }
            return new ApiResponseVo(true, "changed", organization);
        });
    }

    private ApiResponseVo changeScore(String orgCode, BigDecimal credits, String sendType, String remark) {
        // Works like changeMoney but on orgScore; credits is signed, positive to give and negative
        // to spend.
        return locked(orgCode, () -> {
            OrganizationDto organization = findOrganizationByOrgCode(orgCode);
            // E.g. a score of 0 with credits of -1 gives -1, so the change is refused and no
            // record is written.
            if (organization == null || orZero(organization.getOrgScore()).add(credits).signum() < 0) {
                return fail("no organization " + orgCode + " or its score too low");
            }
            organization.setOrgScore(orZero(organization.getOrgScore()).add(credits));
            OrganizationCreditsDto record = new OrganizationCreditsDto();
            record.setOrganization(organizationRepository.save(organization));
            record.setSendType(sendType);
            record.setCredits(credits);
            record.setRemark(remark);
            record.setSendDate(new Date());
            organizationCreditsApi.saveOrganizationCredits(record);
            return new ApiResponseVo(true, "changed", organization);
        });
    }
}
