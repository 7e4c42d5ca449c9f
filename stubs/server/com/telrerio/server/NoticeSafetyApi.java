// Part of the backend stand-in for the app's servers (see BackendStandIn).
package com.telrerio.server;

import static com.telrerio.server.Reply.fail;
import static com.telrerio.server.Reply.map;
import static com.telrerio.server.Reply.ok;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The newer API's activities, notices and their read marks, emergency contacts and one-tap alarms (issue 9). */
final class NoticeSafetyApi {

    private static final String[][] NOTICES = {
            {"春节期间服务安排", "春节期间平台照常接单，部分时段运力紧张，请提前预约用车。"},
            {"系统升级通知", "平台将于本周六凌晨2:00-4:00升级，期间暂停叫车。"},
            {"安全出行提醒", "上车前请核对车牌号，行程中可使用一键报警。"},
            {"紧急联系人功能上线", "在安全中心添加紧急联系人，行程中可自动分享行程。"},
            {"机场接送服务开通", "新增机场接送，可提前预约航班接机。"},
            {"钱包充值说明", "充值金额可用于支付行程费用，余额不可提现。"},
            {"礼品卡使用说明", "礼品卡可在支付时抵扣车费，请留意有效期。"},
            {"优惠券到期提醒", "您有优惠券即将到期，请尽快使用。"},
            {"夜间出行提示", "夜间出行请坐在后排，并分享行程给亲友。"},
            {"取消规则调整", "司机接单超过3分钟后取消将收取违约金。"},
            {"客服热线时间调整", "客服热线服务时间调整为每日7:00-23:00。"},
            {"欢迎使用", "感谢您选择我们的出行服务，祝您旅途愉快。"},
    };

    private final Store store;

    NoticeSafetyApi(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        String img = s.baseUrl() + "/img/";
        store.activities.add(new Store.Activity("新用户专享", "2024-06-01 09:00:00", "注册即送20元打车券", img + "new-user.png"));
        store.activities.add(new Store.Activity("端午出行季", "2024-05-20 09:00:00", "活动期间每单立减5元", img + "dragon-boat.png"));
        store.activities.add(new Store.Activity("邀请有礼", "2024-05-01 09:00:00", "邀请好友完成首单，双方各得10元券", img + "invite.png"));
        for (int i = 0; i < NOTICES.length; i++) {
            int id = NOTICES.length - i;
            store.messages.add(new Store.Message(id, NOTICES[i][0], String.format("2024-06-%02d 10:00:00", 28 - 2 * i),
                    NOTICES[i][1], "https://h5.example/notice.html?id=" + id));
        }
        s.newer("GET", "/blade-operation/appCoupons/selectByCityCodePage", this::activities);
        s.newer("GET", "/blade-operation/messagerecord/findMessage", this::messages);
        s.newer("GET", "/blade-operation/messagerecord/read/message", this::readMessage);
        s.newer("GET", "/blade-operation/app/customer/findCustomerEmergency", this::contacts);
        s.newer("POST", "/blade-operation/app/customer/addCustomerEmergency", this::addContact);
        s.newer("POST", "/blade-operation/app/customer/updateCustomerEmergency", this::modifyContact);
        s.newer("POST", "/blade-operation/app/customer/deleteEmergencyPerson", this::deleteContact);
        s.newer("GET", "/blade-operation/app/customer/leadAddEmergencyPerson", this::leadContact);
        s.newer("POST", "/blade-operation/app/customer/alarm", this::alarm);
    }

    /** current, size → that page of the activity table. */
    private Reply activities(Req r) {
        store.checkToken(r);
        return ok("获取成功", map("records", Store.page(store.activities, r.intParam("current"), r.intParam("size"))));
    }

    /** current, size → that page of the notices, each with isRead 1 once this user has read it. */
    private Reply messages(Req r) {
        Set<Integer> read = readOf(store.user(r));
        List<Object> records = new ArrayList<>();
        for (Store.Message m : Store.page(store.messages, r.intParam("current"), r.intParam("size"))) {
            records.add(map("messageId", m.messageId, "title", m.title, "createTime", m.createTime,
                    "messageContent", m.messageContent, "isRead", read.contains(m.messageId) ? 1 : 0, "link", m.link));
        }
        return ok("获取成功", map("records", records));
    }

    private Reply readMessage(Req r) {
        Store.User user = store.user(r);
        int id = r.intParam("messageId");
        if (store.messages.stream().noneMatch(m -> m.messageId == id)) return fail(400, "消息不存在");
        readOf(user).add(id);
        return ok("已读", map());
    }

    private Set<Integer> readOf(Store.User user) {
        return store.readMessages.computeIfAbsent(user, u -> new HashSet<>());
    }

    /** current, size → that page of the user's contacts; size is the number of records on it. */
    private Reply contacts(Req r) {
        List<Store.Contact> page = Store.page(store.contactsOf(store.user(r)), r.intParam("current"), r.intParam("size"));
        return ok("获取成功", map("size", page.size(), "records", page));
    }

    /** JSON {autoShare, name, phoneNumber}; refused once the user has MAX_CONTACTS. */
    private Reply addContact(Req r) {
        List<Store.Contact> list = store.contactsOf(store.user(r));
        if (list.size() >= Store.MAX_CONTACTS) return fail(400, "最多添加" + Store.MAX_CONTACTS + "位紧急联系人");
        Store.Contact contact = r.json(Store.Contact.class);
        contact.id = store.newContactId();
        list.add(contact);
        return ok("添加成功", map());
    }

    /** JSON {autoShare, name, phoneNumber, id} of one of the user's contacts. */
    private Reply modifyContact(Req r) {
        Store.Contact change = r.json(Store.Contact.class);
        Store.Contact contact = find(store.user(r), change.id);
        if (contact == null) return fail(400, "联系人不存在");
        contact.name = change.name;
        contact.phoneNumber = change.phoneNumber;
        contact.autoShare = change.autoShare;
        return ok("修改成功", map());
    }

    /** id (query) of one of the user's contacts. */
    private Reply deleteContact(Req r) {
        Store.User user = store.user(r);
        Store.Contact contact = find(user, r.intParam("id"));
        if (contact == null) return fail(400, "联系人不存在");
        store.contactsOf(user).remove(contact);
        return ok("删除成功", map());
    }

    private Store.Contact find(Store.User user, int id) {
        for (Store.Contact c : store.contactsOf(user)) {
            if (c.id == id) return c;
        }
        return null;
    }

    /** Before an order: appdata true (lead the user to add one) while the user has no emergency contact. */
    private Reply leadContact(Req r) {
        return ok("获取成功", map("appdata", store.contactsOf(store.user(r)).isEmpty()));
    }

    /** orderNo (query; absent when no order is in service) → the alarm is recorded for the platform. */
    private Reply alarm(Req r) {
        store.alarms.computeIfAbsent(store.user(r), u -> new ArrayList<>()).add(r.param("orderNo"));
        return ok("报警已受理", map());
    }
}
