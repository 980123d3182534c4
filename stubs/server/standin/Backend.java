// Stand-in for the app's REST server: the /api/ endpoints (ApiUrls) over the seed data in
// data.json, and the users, OTPs, bookings and payment orders made while it runs.

package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Cipher;

class Backend {

    static final String OPD_SUCCESS_URL = "https://medbook.example/api/opd/success";
    static final String TEST_SUCCESS_URL = "https://medbook.example/api/test/success";
    static final String IMAGES = "http://medbook.example/images/";
    static final String ARTICLES = "http://www.medbook.example/articles/";
    private static final int PAGE_SIZE = 10;
    private static final long HALF_HOUR = 30 * 60 * 1000L;
    private static final String[] USER_FIELDS = {"user_id", "user_name", "first_name", "middle_name", "last_name", "email",
            "mobile", "dob", "gender", "mobile_verified", "address_line1", "address_line2", "city", "state", "country", "zip_code"};
    private static final String[] PROFILE_FIELDS = {"first_name", "middle_name", "last_name", "dob", "gender", "email",
            "address_line1", "address_line2", "city", "state", "country", "zip_code"};

    /** A refused request, answered with status "error" and this message. */
    static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    /** A payment order made by a booking, with its own RSA key pair. */
    static class Order {
        String id;
        String amount;
        String redirectUrl;
        KeyPair keys;
        boolean paid;
    }

    final JsonObject seed;
    private final Map<String, JsonObject> hospitals = new LinkedHashMap<>();
    private final Map<String, JsonObject> doctors = new LinkedHashMap<>();
    private final Map<String, JsonObject> tests = new LinkedHashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String> passwords = new HashMap<>();              // user_id -> password
    final Map<String, String> otps = new HashMap<>();                           // mobile -> latest OTP
    private final Map<String, List<JsonObject>> opdBookings = new HashMap<>();  // user_id -> newest first
    private final Map<String, List<JsonObject>> testBookings = new HashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    String minAppVersion;
    private final SecureRandom random = new SecureRandom();
    private int orderSeq = 100000;

    Backend() {
        seed = JsonParser.parseReader(new InputStreamReader(Backend.class.getResourceAsStream("data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        index(hospitals, "hospitals", "h_id");
        index(doctors, "doctors", "d_id");
        index(tests, "labtests", "id");
    }

    private void index(Map<String, JsonObject> map, String list, String idKey) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            map.put(str(e.getAsJsonObject(), idKey), e.getAsJsonObject());
        }
    }

    /** The envelope for one /api/ endpoint, or null for an unknown endpoint. */
    synchronized JsonObject handle(String endpoint, Map<String, String> f) {
        try {
            req(f, "app_version");
            req(f, "device_unique_id");
            switch (endpoint) {
                case "authenticate": return authenticate(f);
                case "register": return register(f);
                case "generate_otp": return generateOtp(f);
                case "register_otp": return registerOtp(f);
                case "change_password": return changePassword(f);
                case "get_profile": return ok("", userById(req(f, "user_id")));
                case "update_profile": return updateProfile(f);
                case "feedback": return form(f, "Thank you for your feedback", "name", "mobile", "city", "message");
                case "contact_us": return form(f, "Thank you for contacting us, we will get back to you soon",
                        "name", "mobile", "email", "topic", "message");
                case "earn_with_us": return form(f, "Thank you for your interest, we will contact you soon",
                        "name", "mobile", "email", "occupation", "message");
                case "cities": return cities();
                case "home_data": return homeData(f);
                case "search_doctors": return searchDoctors(f);
                case "doctor_details": return doctorDetails(f);
                case "get_time_slots": return timeSlots(f);
                case "book_appointment": return bookAppointment(f);
                case "search_labtests": return searchLabTests(f);
                case "labtest_details": return labTestDetails(f);
                case "cart_info": return cartInfo(f);
                case "book_labtest": return bookLabTest(f);
                case "all_appointments": return allAppointments(f);
                default: return null;
            }
        } catch (Refusal r) {
            return envelope("error", r.getMessage(), JsonNull.INSTANCE);
        }
    }

    // ---- users

    private JsonObject authenticate(Map<String, String> f) {
        String mobile = req(f, "mobile");
        String password = req(f, "password");
        JsonObject user = knownMobile(mobile);
        if (!password.equals(passwords.get(str(user, "user_id")))) throw new Refusal("Wrong password");
        return ok("Signed in", user);
    }

    /** A new user, or an unverified one signing up again, stays unverified until register_otp. Email is optional. */
    private JsonObject register(Map<String, String> f) {
        String mobile = req(f, "mobile");
        req(f, "first_name");
        req(f, "last_name");
        String password = req(f, "password");
        JsonObject user = userByMobile(mobile);
        if (user != null && "yes".equals(str(user, "mobile_verified"))) {
            throw new Refusal("Mobile number is already registered");
        }
        if (user == null) user = newUser(mobile);
        copy(user, f, false, "first_name", "last_name", "email");
        passwords.put(str(user, "user_id"), password);
        return ok("Registered, please verify your mobile number", user);
    }

    private JsonObject generateOtp(Map<String, String> f) {
        String mobile = req(f, "mobile");
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        otps.put(mobile, otp);
        System.out.println("[standin SMS] OTP for " + mobile + ": " + otp);
        return ok("OTP sent to " + mobile, JsonNull.INSTANCE);
    }

    private JsonObject registerOtp(Map<String, String> f) {
        String mobile = req(f, "mobile_no");
        checkOtp(mobile, req(f, "otp"));
        JsonObject user = userByMobile(mobile);
        if (user == null) user = newUser(mobile);
        copy(user, f, false, "first_name", "last_name", "email");
        if (!opt(f, "password").isEmpty()) passwords.put(str(user, "user_id"), opt(f, "password"));
        user.addProperty("mobile_verified", "yes");
        return ok("Mobile number verified", user);
    }

    private JsonObject changePassword(Map<String, String> f) {
        String mobile = req(f, "mobile");
        String otp = req(f, "otp");
        String password = req(f, "password");
        JsonObject user = knownMobile(mobile);
        checkOtp(mobile, otp);
        passwords.put(str(user, "user_id"), password);
        return ok("Password changed successfully", JsonNull.INSTANCE);
    }

    /** Fields sent empty are cleared; an empty password or mobile keeps the old one. */
    private JsonObject updateProfile(Map<String, String> f) {
        JsonObject user = userById(req(f, "user_id"));
        String mobile = opt(f, "mobile");
        if (!mobile.isEmpty() && !mobile.equals(str(user, "mobile"))) {
            if (userByMobile(mobile) != null) throw new Refusal("Mobile number is already registered");
            user.addProperty("mobile", mobile);
        }
        copy(user, f, true, PROFILE_FIELDS);
        if (!opt(f, "password").isEmpty()) passwords.put(str(user, "user_id"), opt(f, "password"));
        return ok("Profile updated", user);
    }

    private JsonObject form(Map<String, String> f, String thanks, String... fields) {
        for (String field : fields) req(f, field);
        return ok(thanks, JsonNull.INSTANCE);
    }

    private JsonObject newUser(String mobile) {
        JsonObject user = new JsonObject();
        for (String field : USER_FIELDS) user.addProperty(field, "");
        user.addProperty("user_id", Integer.toString(users.size() + 1));
        user.addProperty("mobile", mobile);
        user.addProperty("mobile_verified", "no");
        users.add(user);
        return user;
    }

    private void copy(JsonObject user, Map<String, String> f, boolean keepEmpty, String... fields) {
        for (String field : fields) {
            if (f.containsKey(field) && (keepEmpty || !opt(f, field).isEmpty())) user.addProperty(field, opt(f, field));
        }
        user.addProperty("user_name", (str(user, "first_name") + " " + str(user, "last_name")).trim());
    }

    private void checkOtp(String mobile, String otp) {
        if (!otp.equals(otps.get(mobile))) throw new Refusal("Invalid OTP");
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject user : users) {
            if (str(user, "mobile").equals(mobile)) return user;
        }
        return null;
    }

    private JsonObject knownMobile(String mobile) {
        JsonObject user = userByMobile(mobile);
        if (user == null) throw new Refusal("Mobile number is not registered");
        return user;
    }

    private JsonObject userById(String id) {
        for (JsonObject user : users) {
            if (str(user, "user_id").equals(id)) return user;
        }
        throw new Refusal("User not found");
    }

    // ---- home, cities, doctors

    private JsonObject cities() {
        JsonArray list = new JsonArray();
        for (JsonElement city : seed.getAsJsonArray("cities")) list.add(obj("name", city.getAsString()));
        return ok("", list);
    }

    private JsonObject homeData(Map<String, String> f) {
        if (minAppVersion != null && compareVersions(req(f, "app_version"), minAppVersion) < 0) {
            return envelope("old_version", "Please update the app", JsonNull.INSTANCE);
        }
        JsonObject data = new JsonObject();
        data.add("slider_data", tiles("sliders", "name", "slider"));
        data.add("popular_cities_data", tiles("cities", "title", "city"));
        data.add("top_specialization_data", tiles("specializations", "title", "specialization"));
        JsonArray best = new JsonArray();
        for (JsonObject d : doctors.values()) {
            if (d.get("best").getAsBoolean()) {
                best.add(obj("id", str(d, "d_id"), "title", fullName(d), "image_url", IMAGES + "doctor" + str(d, "d_id") + ".png",
                        "description", str(d, "specialities") + ", " + str(hospital(d), "h_name")));
            }
        }
        data.add("best_doctors_data", best);
        JsonArray videos = new JsonArray();
        for (JsonElement id : seed.getAsJsonArray("videos")) {
            videos.add(obj("video_url", "https://www.youtube.com/watch?v=" + id.getAsString()));
        }
        data.add("video_data", videos);
        JsonArray articles = new JsonArray();
        JsonArray seedArticles = seed.getAsJsonArray("articles");
        for (int i = 0; i < seedArticles.size(); i++) {
            JsonObject a = seedArticles.get(i).getAsJsonObject();
            articles.add(obj("title", str(a, "title"), "date", str(a, "date"),
                    "image_url", IMAGES + "article" + (i + 1) + ".png", "article_url", ARTICLES + (i + 1)));
        }
        data.add("articles_data", articles);
        return ok("", data);
    }

    /** Numbered tiles {id, <titleKey>, image_url} from a list of names. */
    private JsonArray tiles(String list, String titleKey, String image) {
        JsonArray tiles = new JsonArray();
        JsonArray names = seed.getAsJsonArray(list);
        for (int i = 0; i < names.size(); i++) {
            String n = Integer.toString(i + 1);
            tiles.add(obj("id", n, titleKey, names.get(i).getAsString(), "image_url", IMAGES + image + n + ".png"));
        }
        return tiles;
    }

    private JsonObject searchDoctors(Map<String, String> f) {
        String term = opt(f, "search_term").toLowerCase(Locale.ROOT);
        String city = opt(f, "city");
        String day = weekday(opt(f, "date"));
        List<String> genders = new ArrayList<>();
        for (String g : opt(f, "gender").split(",")) {
            if (!g.trim().isEmpty()) genders.add(g.trim().toLowerCase(Locale.ROOT));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : doctors.values()) {
            JsonObject h = hospital(d);
            if (!matches(term, fullName(d), str(d, "specialities"), str(h, "h_name")) || !inCity(city, h)) continue;
            if (day != null && visitingHours(d, day).isEmpty()) continue;
            if (!genders.isEmpty() && !genders.contains(str(d, "d_gender").toLowerCase(Locale.ROOT))) continue;
            rows.add(withHospital(obj("d_id", str(d, "d_id"), "d_name", fullName(d), "d_gender", str(d, "d_gender"),
                    "d_image_url", IMAGES + "doctor" + str(d, "d_id") + ".png", "education", str(d, "educations"),
                    "parameters", str(d, "specialities"), "practice_no", str(d, "d_practice_no"),
                    "price", str(d, "d_consultfees")), h));
        }
        sort(rows, opt(f, "sort"), "price");
        return ok("", array(rows));
    }

    private JsonObject doctorDetails(Map<String, String> f) {
        JsonObject d = doctor(req(f, "doctor_id"));
        JsonObject h = hospital(d);
        String image = IMAGES + "doctor" + str(d, "d_id") + ".png";
        JsonObject data = new JsonObject();
        data.add("doctor_details", obj("d_id", str(d, "d_id"), "d_title", "Dr.", "d_fname", str(d, "d_fname"), "d_mname", "",
                "d_lname", str(d, "d_lname"), "d_gender", str(d, "d_gender"), "d_city", str(h, "h_city"),
                "d_consultfees", str(d, "d_consultfees"), "d_practice_no", str(d, "d_practice_no"),
                "d_about", str(d, "d_about"), "d_status", "active", "image_url", image, "thumb_url", image));
        data.add("hospital_details", withHospital(obj("dh_id", str(d, "d_id"), "d_id", str(d, "d_id"),
                "d_fname", str(d, "d_fname"), "d_mname", "", "d_lname", str(d, "d_lname"), "full_name", fullName(d),
                "d_gender", str(d, "d_gender"), "d_image_url", image, "d_specialities", str(d, "specialities"),
                "d_consultfee", str(d, "d_consultfees"), "h_status", "active"), h));
        data.add("address", address(h));
        JsonArray hours = new JsonArray();
        for (JsonElement v : d.getAsJsonArray("visiting_hours")) hours.add(visit(v.getAsJsonArray()));
        data.add("visiting_hours", hours);
        data.addProperty("specialities_names", str(d, "specialities"));
        data.addProperty("doctor_educations", str(d, "educations"));
        data.addProperty("certificates", str(d, "certificates"));
        return ok("", data);
    }

    /** The doctor's visiting hours on that date's weekday, cut into 30-minute slots. */
    private JsonObject timeSlots(Map<String, String> f) {
        JsonObject d = doctor(req(f, "doctor_id"));
        String day = weekday(req(f, "date"));
        SimpleDateFormat time = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        time.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonArray slots = new JsonArray();
        for (JsonArray v : visitingHours(d, day)) {
            long from = parse(time, v.get(1).getAsString()).getTime();
            long to = parse(time, v.get(2).getAsString()).getTime();
            for (long t = from; t + HALF_HOUR <= to; t += HALF_HOUR) {
                slots.add(obj("da_time_from", time.format(new Date(t)), "da_time_to", time.format(new Date(t + HALF_HOUR)),
                        "da_consultfee", str(d, "d_consultfees")));
            }
        }
        return ok("", slots);
    }

    private JsonObject bookAppointment(Map<String, String> f) {
        JsonObject d = doctor(req(f, "doctor_id"));
        String customer = req(f, "customer_id");
        String date = req(f, "date");
        String slot = req(f, "time_slots");
        req(f, "fullname");
        req(f, "mobile");
        JsonObject h = hospital(d);
        Order order = newOrder(str(d, "d_consultfees"), OPD_SUCCESS_URL);
        bookings(opdBookings, customer).add(0, obj("appointment_id", order.id, "appointment_date", date,
                "consultation_fees", str(d, "d_consultfees"), "appointment_title", fullName(d) + ", " + date + " " + slot,
                "doctor_name", fullName(d), "educations", str(d, "educations"), "practice_no", str(d, "d_practice_no"),
                "hospital_name", str(h, "h_name"), "hospital_address", str(h, "h_address")));
        return ok("Appointment booked", payment(order));
    }

    // ---- lab tests

    private JsonObject searchLabTests(Map<String, String> f) {
        String term = opt(f, "search_term").toLowerCase(Locale.ROOT);
        String city = opt(f, "city");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : tests.values()) {
            JsonObject h = hospital(t);
            if (!matches(term, str(t, "test_name")) || !inCity(city, h)) continue;
            rows.add(withHospital(obj("id", str(t, "id"), "name", str(t, "test_name"), "parameters", str(t, "parameters"),
                    "price", str(t, "test_price"), "offer_price", str(t, "offer_price"), "discount", str(t, "discount")), h));
        }
        sort(rows, opt(f, "sort"), "price");
        return ok("", array(rows));
    }

    private JsonObject labTestDetails(Map<String, String> f) {
        JsonObject t = test(req(f, "test_id"));
        JsonObject h = hospital(t);
        JsonObject data = new JsonObject();
        data.add("labtest_details", obj("id", str(t, "id"), "test_name", str(t, "test_name"), "short_desc", str(t, "short_desc"),
                "full_desc", str(t, "full_desc"), "test_precautions", str(t, "test_precautions"), "test_price", str(t, "test_price"),
                "offer_price", str(t, "offer_price"), "discount", str(t, "discount"), "status", "active"));
        data.add("labtest_hospital", withHospital(obj("id", str(t, "id"), "labtest_id", str(t, "id"),
                "labtest_name", str(t, "test_name"), "labtest_parameters", str(t, "parameters"),
                "labtest_price", str(t, "test_price"), "offer_price", str(t, "offer_price"), "labtest_status", "active"), h));
        data.add("address", address(h));
        return ok("", data);
    }

    private JsonObject cartInfo(Map<String, String> f) {
        JsonArray rows = new JsonArray();
        for (JsonObject line : cart(req(f, "cart"))) {
            JsonObject h = hospital(line);
            rows.add(obj("id", str(line, "id"), "title", str(line, "test_name"), "description", str(line, "parameters"),
                    "hospital_name", str(h, "h_name"), "address", str(h, "h_address"),
                    "image_url", IMAGES + "hospital" + str(h, "h_id") + ".png", "price", str(line, "test_price"),
                    "offer_price", str(line, "offer_price"), "sub_total", str(line, "sub_total")));
        }
        return ok("", rows);
    }

    private JsonObject bookLabTest(Map<String, String> f) {
        String customer = req(f, "customer_id");
        List<JsonObject> lines = cart(req(f, "cart"));
        req(f, "fullname");
        req(f, "mobile");
        if (lines.isEmpty()) throw new Refusal("Cart is empty");
        int total = 0;
        JsonArray booked = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject h = hospital(line);
            total += Integer.parseInt(str(line, "sub_total"));
            booked.add(obj("labtest_name", str(line, "test_name"), "parameters", str(line, "parameters"),
                    "labtest_fees", str(line, "sub_total"), "labtest_qty", str(line, "quantity"),
                    "hospital_name", str(h, "h_name"), "hospital_address", str(h, "h_address")));
        }
        Order order = newOrder(Integer.toString(total), TEST_SUCCESS_URL);
        bookings(testBookings, customer).add(0, obj("appointment_id", order.id,
                "appointment_date", new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date()), "tests", booked));
        return ok("Lab tests booked", payment(order));
    }

    /** The cart's tests, each with its quantity and sub_total (effective price x quantity). */
    private List<JsonObject> cart(String json) {
        JsonArray items;
        try {
            items = JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refusal("cart is not a list of cart items");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject line = test(str(item, "product_id")).deepCopy();
            int quantity;
            try {
                quantity = Integer.parseInt(str(item, "product_quantity"));
            } catch (NumberFormatException x) {
                quantity = 0;
            }
            if (quantity < 1) throw new Refusal("Invalid quantity for " + str(line, "test_name"));
            line.addProperty("quantity", Integer.toString(quantity));
            line.addProperty("sub_total", Integer.toString(effectivePrice(line, "test_price") * quantity));
            lines.add(line);
        }
        return lines;
    }

    // ---- history and payment

    private JsonObject allAppointments(Map<String, String> f) {
        String user = req(f, "user_id");
        int page;
        try {
            page = Integer.parseInt(req(f, "page_no"));
        } catch (NumberFormatException e) {
            throw new Refusal("Invalid page_no");
        }
        JsonObject data = new JsonObject();
        data.add("opd", page(bookings(opdBookings, user), page));
        data.add("test", page(bookings(testBookings, user), page));
        return ok("", data);
    }

    private static JsonArray page(List<JsonObject> items, int page) {
        int from = Math.max(page, 0) * PAGE_SIZE;
        return array(items.subList(Math.min(from, items.size()), Math.min(from + PAGE_SIZE, items.size())));
    }

    private static List<JsonObject> bookings(Map<String, List<JsonObject>> all, String user) {
        if (!all.containsKey(user)) all.put(user, new ArrayList<JsonObject>());
        return all.get(user);
    }

    private Order newOrder(String amount, String redirectUrl) {
        Order order = new Order();
        order.id = "MB" + (++orderSeq);
        order.amount = amount;
        order.redirectUrl = redirectUrl;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            order.keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        orders.put(order.id, order);
        return order;
    }

    /** [order id, base64 X.509 public key, redirect URL, amount] */
    private static JsonArray payment(Order order) {
        JsonArray details = new JsonArray();
        details.add(order.id);
        details.add(Base64.getEncoder().encodeToString(order.keys.getPublic().getEncoded()));
        details.add(order.redirectUrl);
        details.add(order.amount);
        return details;
    }

    /** The gateway's answer: where to redirect. Unpaid orders go to the cancel URL as Aborted. */
    synchronized String gatewayRedirect(Map<String, String> f) {
        Order order = orders.get(opt(f, "order_id"));
        if (order == null) throw new Refusal("Unknown order");
        String encrypted = req(f, "enc_val").replace(' ', '+');
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, order.keys.getPrivate());
            String plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
            String amount = ApiServer.parseForm(plain).get("amount");
            if (amount == null || new BigDecimal(amount.trim()).compareTo(new BigDecimal(order.amount)) != 0) {
                throw new Refusal("Amount does not match the order");
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Refusal("enc_val cannot be read with this order's key");
        }
        String url = opt(f, order.paid ? "redirect_url" : "cancel_url");
        if (url.isEmpty()) url = order.redirectUrl;
        return url + (url.contains("?") ? "&" : "?") + "order_id=" + order.id + "&order_status=" + (order.paid ? "Success" : "Aborted");
    }

    // ---- helpers

    private JsonObject doctor(String id) {
        if (!doctors.containsKey(id)) throw new Refusal("Doctor not found");
        return doctors.get(id);
    }

    private JsonObject test(String id) {
        if (!tests.containsKey(id)) throw new Refusal("Lab test not found");
        return tests.get(id);
    }

    private JsonObject hospital(JsonObject o) {
        return hospitals.get(str(o, "h_id"));
    }

    private static String fullName(JsonObject d) {
        return "Dr. " + str(d, "d_fname") + " " + str(d, "d_lname");
    }

    private static JsonObject withHospital(JsonObject o, JsonObject h) {
        for (String key : new String[]{"h_id", "h_name", "h_city", "h_address"}) o.addProperty(key, str(h, key));
        o.addProperty("h_image_url", IMAGES + "hospital" + str(h, "h_id") + ".png");
        return o;
    }

    private static JsonArray address(JsonObject h) {
        JsonArray address = new JsonArray();
        address.add(obj("h_address", str(h, "h_address"), "h_latitude", str(h, "h_latitude"), "h_longitude", str(h, "h_longitude")));
        return address;
    }

    private static JsonObject visit(JsonArray v) {
        return obj("da_date", v.get(0).getAsString(), "da_time_from", v.get(1).getAsString(), "da_time_to", v.get(2).getAsString());
    }

    private static List<JsonArray> visitingHours(JsonObject d, String day) {
        List<JsonArray> hours = new ArrayList<>();
        for (JsonElement v : d.getAsJsonArray("visiting_hours")) {
            if (v.getAsJsonArray().get(0).getAsString().equalsIgnoreCase(day)) hours.add(v.getAsJsonArray());
        }
        return hours;
    }

    /** Weekday name ("Monday") of a "dd-MM-yyyy" date; null for "". */
    private static String weekday(String date) {
        if (date.isEmpty()) return null;
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        format.setLenient(false);
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(parse(format, date));
    }

    private static Date parse(SimpleDateFormat format, String text) {
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            throw new Refusal("Invalid date or time: " + text);
        }
    }

    private static boolean matches(String term, String... texts) {
        if (term.trim().isEmpty()) return true;
        for (String text : texts) {
            if (text.toLowerCase(Locale.ROOT).contains(term.trim())) return true;
        }
        return false;
    }

    private static boolean inCity(String city, JsonObject h) {
        return city.isEmpty() || city.equalsIgnoreCase("Select City") || city.equalsIgnoreCase(str(h, "h_city"));
    }

    /** Sorts by the effective price (offer_price unless "0") for low_to_high / high_to_low. */
    private static void sort(List<JsonObject> rows, final String sort, final String priceKey) {
        if (!sort.equals("low_to_high") && !sort.equals("high_to_low")) return;
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Integer.compare(effectivePrice(a, priceKey), effectivePrice(b, priceKey));
                return sort.equals("low_to_high") ? c : -c;
            }
        });
    }

    private static int effectivePrice(JsonObject o, String priceKey) {
        String offer = str(o, "offer_price");
        return Integer.parseInt(offer.isEmpty() || offer.equals("0") ? str(o, priceKey) : offer);
    }

    /** Compares dotted version numbers ("1.10" > "1.9"); missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(versionPart(x, i), versionPart(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static String req(Map<String, String> f, String field) {
        String value = opt(f, field);
        if (value.isEmpty()) throw new Refusal(field + " is required");
        return value;
    }

    private static String opt(Map<String, String> f, String field) {
        String value = f.get(field);
        return value == null ? "" : value.trim();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A JsonObject from key, value pairs (String or JsonElement values). */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            if (value instanceof JsonElement) o.add((String) keyValues[i], (JsonElement) value);
            else o.addProperty((String) keyValues[i], (String) value);
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        return array;
    }

    private static JsonObject ok(String message, JsonElement data) {
        return envelope("success", message, data);
    }

    static JsonObject envelope(String status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }
}
