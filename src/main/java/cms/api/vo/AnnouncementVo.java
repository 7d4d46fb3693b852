package cms.api.vo;

/**
 * 公告信息VO对象
 */
public class AnnouncementVo {

}
