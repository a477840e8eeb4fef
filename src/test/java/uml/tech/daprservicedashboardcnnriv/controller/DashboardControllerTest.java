/*
 * Integration tests that load the full Spring context and drive the dashboard endpoints through
 * MockMvc. A Python stub process is started once before all tests and ended after them, so every
 * test shares it. Most requests go through call, which posts to the given path as organization 1
 * by setting the rootorgid header. Tests check the status and message inside the JSON body, and
 * the literal figures expected back for that organization.
 */
package uml.tech.daprservicedashboardcnnriv.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class DashboardControllerTest {

    /**
     * Static because the BeforeAll and AfterAll methods that start and end the stub are static.
     */
    static Process stub;

    /**
     * Provided by AutoConfigureMockMvc; it sends requests through the dispatcher without opening a
     * network port.
     */
    @Autowired
    MockMvc mockMvc;

    /**
     * 启动 stubs/ 中的 Dapr 替身, 等它开始监听
     */
    @BeforeAll
    static void startStub() throws IOException {
        // Error output is discarded so it needs no reader; start throws IOException if python3
        // cannot be launched, which fails the whole class.
        stub = new ProcessBuilder("python3", "stubs/dapr_stub.py").redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Blocks until the stub writes its first line to standard output, or until it exits, so
        // the first test does not run before the stub is ready; the line's content is ignored.
        new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
    }

    @AfterAll
    static void stopStub() {
        // Ends the stub so it does not outlive the test run; destroy returns without waiting for
        // the process to exit.
        stub.destroy();
    }

    /**
     * 以企业 1 的身份调用看板接口
     */
    ResultActions call(String path, String body) throws Exception {
        // The header name is the same literal as Constant.ROOT_ORG_ID; tests for endpoints without
        // parameters pass an empty string, which is still sent with a JSON content type.
        return mockMvc.perform(post("/dashboard/" + path).header("rootorgid", "1")
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void overstepEmissionAnswersFixedDataAndIsLogged(CapturedOutput output) throws Exception {
        // Beyond the fixed figures, the captured console output must contain the controller
        // method's signature, so this fails if the call stops being logged in that form.
        call("overstepEmission", "").andExpect(jsonPath("$.status").value(200))
                .andExpect(jsonPath("$.data.normalNumber").value(5000))
                .andExpect(jsonPath("$.data.faultNumber").value(100));
        assertThat(output).contains("DashboardController.overstepEmission(Map)");
    }

    @Test
    void outOfRangeIsThisMonthAnswers503() throws Exception {
        // An isThisMonth of 2 must be rejected; the 503 checked is the status field in the JSON
        // body, not the HTTP status, and the message must name the field.
        call("vehicleCount", "{\"isThisMonth\":\"2\"}").andExpect(jsonPath("$.status").value(503))
                .andExpect(jsonPath("$.message", containsString("isThisMonth")));
    }

    @Test
    void missingRootOrgIdHeaderAnswers503() throws Exception {
        // Sent without call, so there is neither a rootorgid header nor a body; the body must
        // report 503 and must not include a trace field.
        mockMvc.perform(post("/dashboard/onlineCount")).andExpect(jsonPath("$.status").value(503))
                .andExpect(jsonPath("$.trace").doesNotExist());
    }

    @Test
    void vehicleCountOfThisMonth() throws Exception {
        // isThisMonth of 1 asks for this month's figure; the expected total of 1 is a literal for
        // organization 1.
        call("vehicleCount", "{\"isThisMonth\":\"1\"}").andExpect(jsonPath("$.data.total").value(1));
    }

    @Test
    void totalFilingOfThisMonth() throws Exception {
        // Same parameter as vehicleCount, checked against its own literal total.
        call("totalFiling", "{\"isThisMonth\":\"1\"}").andExpect(jsonPath("$.data.total").value(1));
    }

    @Test
    void onlineCount() throws Exception {
        // No parameters, so the body is empty; only the total field is checked.
        call("onlineCount", "").andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void alarmCount() throws Exception {
        call("alarmCount", "").andExpect(jsonPath("$.data.total").value(3));
    }

    @Test
    void totalWorkTime() throws Exception {
        // Work time comes back as a numeric total plus a unit string; both must match exactly.
        call("totalWorkTime", "").andExpect(jsonPath("$.data.total").value(8.0))
                .andExpect(jsonPath("$.data.unit").value("小时"));
    }

    @Test
    void totalWorkArea() throws Exception {
        call("totalWorkArea", "").andExpect(jsonPath("$.data.total").value(35.0))
                .andExpect(jsonPath("$.data.unit").value("亩"));
    }

    @Test
    void totalMilage() throws Exception {
        call("totalMilage", "").andExpect(jsonPath("$.data.total").value(50.0))
                .andExpect(jsonPath("$.data.unit").value("公里"));
    }

    @Test
    void vehicleModelDistribution() throws Exception {
        // Checks the first two list entries, so order is part of the expectation: the entry with
        // count 2 must come before the one with count 1.
        call("vehicleModelDistribution", "").andExpect(jsonPath("$.data[0].modelName").value("拖拉机"))
                .andExpect(jsonPath("$.data[0].number").value(2)).andExpect(jsonPath("$.data[1].number").value(1));
    }

    @Test
    void vehicleWork() throws Exception {
        // Only the second element is checked, covering all four of its work figures.
        call("vehicleWork", "").andExpect(jsonPath("$.data[1].workNumber").value(2))
                .andExpect(jsonPath("$.data[1].workTime").value(4.0))
                .andExpect(jsonPath("$.data[1].workArea").value(15.0))
                .andExpect(jsonPath("$.data[1].workMilage").value(20.0));
    }

    @Test
    void vehicleDistribution() throws Exception {
        // Only the first area is checked, by name and count.
        call("vehicleDistribution", "").andExpect(jsonPath("$.data[0].areaName").value("江苏省"))
                .andExpect(jsonPath("$.data[0].number").value(2));
    }

    @Test
    void vehicleFault() throws Exception {
        // Checks both the second and the first element, so the list must hold at least two
        // entries.
        call("vehicleFault", "").andExpect(jsonPath("$.data[1].alarmLevelOne").value(1))
                .andExpect(jsonPath("$.data[1].alarmLevelThree").value(1))
                .andExpect(jsonPath("$.data[0].alarmLevelOne").value(1));
    }
}
